precision mediump float;
varying vec2 v_corner;
uniform sampler2D blurred;
uniform sampler2D unblurred;
uniform float blur_mix;

void main() {
    gl_FragColor = mix(texture2D(blurred, v_corner), texture2D(unblurred, v_corner), blur_mix);
}
