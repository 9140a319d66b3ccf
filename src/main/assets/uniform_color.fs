precision mediump float;
varying vec2 v_corner;
uniform vec4 u_color;

void main() {
    gl_FragColor = u_color;
}
