// The texture plus its glow texture, scaled by blur_mix.
precision mediump float;
varying vec2 v_corner;
uniform sampler2D blurred;
uniform sampler2D unblurred;
uniform float blur_mix;

void main() {
    gl_FragColor = texture2D(blurred, v_corner) + texture2D(unblurred, v_corner) * blur_mix;
}
