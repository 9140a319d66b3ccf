// Quad vertex: widths_corners = (width, height, u, v), world_XY_rotation_picker = (centre x,
// centre y, rotation in radians, corner tag). Tags: <0 bottom-left, 1 bottom-right, 10 top-left,
// 100 top-right. Positions are in the 1700 x 1000 virtual screen, y up.
attribute vec4 widths_corners;
attribute vec4 world_XY_rotation_picker;
varying vec2 v_corner;

void main() {
    float picker = world_XY_rotation_picker.w;
    vec2 corner = vec2(0.5, 0.5);
    if (picker < 0.0) corner = vec2(-0.5, -0.5);
    else if (picker < 5.0) corner = vec2(0.5, -0.5);
    else if (picker < 50.0) corner = vec2(-0.5, 0.5);
    vec2 local = corner * widths_corners.xy;
    float c = cos(world_XY_rotation_picker.z);
    float s = sin(world_XY_rotation_picker.z);
    vec2 world = vec2(local.x * c - local.y * s, local.x * s + local.y * c) + world_XY_rotation_picker.xy;
    gl_Position = vec4(world.x / 850.0 - 1.0, world.y / 500.0 - 1.0, 0.0, 1.0);
    v_corner = widths_corners.zw;
}
