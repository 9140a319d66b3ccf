// Vignette: transparent at (x, y) of screen_XY_shake_norm, reaching color at the corners, with
// exponent z.
precision mediump float;
varying vec2 v_corner;
uniform vec4 color;
uniform vec3 screen_XY_shake_norm;

void main() {
    float d = length(v_corner - screen_XY_shake_norm.xy) / 1.4142;
    gl_FragColor = vec4(color.rgb, color.a * pow(clamp(d, 0.0, 1.0), screen_XY_shake_norm.z));
}
