precision mediump float;
varying vec2 v_corner;
uniform sampler2D image;

void main() {
    gl_FragColor = texture2D(image, v_corner);
}
