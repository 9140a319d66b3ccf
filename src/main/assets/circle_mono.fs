// r is the distance from the quad's centre (corners at +-1). Each of the four components is a
// band where slope * r + in > 0 and slope * r + out < 0; the bands add up to the coverage.
precision mediump float;
varying vec2 v_corner;
uniform vec4 u_primary;
uniform float u_slope;
uniform vec4 u_intercepts_in;
uniform vec4 u_intercepts_out;

void main() {
    float r = length(v_corner);
    vec4 bands = clamp(u_slope * r + u_intercepts_in, 0.0, 1.0) * clamp(-(u_slope * r + u_intercepts_out), 0.0, 1.0);
    gl_FragColor = vec4(u_primary.rgb, u_primary.a * clamp(bands.x + bands.y + bands.z + bands.w, 0.0, 1.0));
}
