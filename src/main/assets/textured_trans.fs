precision mediump float;
varying vec2 v_corner;
uniform sampler2D image;
uniform vec4 color;

void main() {
    gl_FragColor = texture2D(image, v_corner) * color;
}
