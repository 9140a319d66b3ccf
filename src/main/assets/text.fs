precision mediump float;
varying vec2 v_corner;
uniform sampler2D page;
uniform vec4 color;

void main() {
    gl_FragColor = color * texture2D(page, v_corner);
}
