/*
 * Base screen with empty lifecycle, update, draw and touch hooks; subclasses override only what
 * they need.
 */
package unnamed;

public class Screen {

    public void onShow() { }
    public void onHide() { }
    public void onResume() {}
    public void update() {}
    public void draw() {}
    public void handleTouch(final int type, final int pointer, final float x, final float y) {}

}
