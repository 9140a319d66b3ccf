/*
 * Turns a view's width and height measure specs into the Size the view reports.
 */
package unnamed;

public interface Measurer {
    public abstract Size measure(int widthSpec, int heightSpec);

}
