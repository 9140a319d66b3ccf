// The profile texel at x holds a height 0..1000 (high byte in red, low byte in green); the colour
// covers the quad from the bottom up to that height. Heights are compared in thousandths.
precision mediump float;
varying vec2 v_corner;
uniform vec4 color;
uniform sampler2D profile;

void main() {
    vec4 t = texture2D(profile, vec2(v_corner.x, 0.5));
    float height = t.r * 65.28 + t.g * 0.255;
    gl_FragColor = vec4(color.rgb, color.a * step(v_corner.y, height));
}
