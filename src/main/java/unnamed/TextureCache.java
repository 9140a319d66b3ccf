package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Thin wrapper over GLES20. Every GL call of the game goes through it, on the GL thread. Status
 * arrays start at 1, so a GL host that writes nothing reads success.
 */
public final class TextureCache {

	/**
	 * Alpha blending on, depth test and culling off.
	 */
	public void begin() {
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		GLES20.glDisable(GLES20.GL_CULL_FACE);
	}

	public void clear() {
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
	}

	/**
	 * GLSurfaceView swaps after onDrawFrame returns, so this only flushes the queued commands.
	 */
	public void flush() {
		GLES20.glFlush();
	}

	public void setViewport(int x, int y, int width, int height) {
		GLES20.glViewport(x, y, width, height);
	}

	public void readPixels(int x, int y, int width, int height, Buffer pixels) {
		GLES20.glReadPixels(x, y, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
	}

	public int getError() {
		return GLES20.glGetError();
	}

	public int compileShader(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] status = { 1 };
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		if (status[0] == 0) throw new Error("Shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
		return shader;
	}

	public int createProgram(int vertexShader, int fragmentShader) {
		int program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, vertexShader);
		GLES20.glAttachShader(program, fragmentShader);
		return program;
	}

	public void bindAttribLocation(int program, int index, String name) {
		GLES20.glBindAttribLocation(program, index, name);
	}

	public void linkProgram(int program) {
		GLES20.glLinkProgram(program);
		int[] status = { 1 };
		GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
		if (status[0] == 0) throw new Error("Program link failed: " + GLES20.glGetProgramInfoLog(program));
	}

	public int getUniformLocation(int program, String name) {
		return GLES20.glGetUniformLocation(program, name);
	}

	public void useProgram(int program) {
		GLES20.glUseProgram(program);
	}

	/**
	 * A sampler slot sends its texture unit as an int; other slots send size floats.
	 */
	public void setUniform(int location, int size, boolean sampler, float[] values) {
		if (sampler) {
			GLES20.glUniform1i(location, (int) values[0]);
		} else if (size == 1) {
			GLES20.glUniform1f(location, values[0]);
		} else if (size == 2) {
			GLES20.glUniform2f(location, values[0], values[1]);
		} else if (size == 3) {
			GLES20.glUniform3f(location, values[0], values[1], values[2]);
		} else {
			GLES20.glUniform4f(location, values[0], values[1], values[2], values[3]);
		}
	}

	/**
	 * A new texture, left bound: linear filtering and clamped edges, so any size works without
	 * mipmaps.
	 */
	public int createTexture() {
		int[] ids = new int[1];
		GLES20.glGenTextures(1, ids, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		return ids[0];
	}

	public void activeTexture(int unit) {
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
	}

	public void bindTexture(int texture) {
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
	}

	/**
	 * Fills the bound texture. Rows are read unpadded, as 3-byte RGB rows need.
	 */
	public void uploadTexture(int internalFormat, int width, int height, int format, int type, Buffer pixels) {
		GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, internalFormat, width, height, 0, format, type, pixels);
	}

	/**
	 * Draws quads of four vertices from the start of vertices: attribute 0 is the first 4 floats of
	 * each vertex, attribute 1 the next 4.
	 */
	public void drawQuads(FloatBuffer vertices, int floatsPerVertex, int quads, ShortBuffer indices) {
		int stride = floatsPerVertex * 4;
		vertices.position(0);
		GLES20.glVertexAttribPointer(0, 4, GLES20.GL_FLOAT, false, stride, vertices);
		vertices.position(4);
		GLES20.glVertexAttribPointer(1, 4, GLES20.GL_FLOAT, false, stride, vertices);
		GLES20.glEnableVertexAttribArray(0);
		GLES20.glEnableVertexAttribArray(1);
		indices.position(0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, quads * 6, GLES20.GL_UNSIGNED_SHORT, indices);
	}
}
