package unnamed;

/**
 * Base screen where every hook is a no-op, so subclasses override only what they need.
 */
public class Screen {

    public void show() { }
    public void onPause() {}
    public void update() {}
    public void hide() {}
    public void handleTouch(final int type, final int pointer, final float x, final float y) {}

}
