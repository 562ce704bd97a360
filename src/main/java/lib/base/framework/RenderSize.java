package lib.base.framework;

/**
 * Size of the render view, in pixels or a layout constant such as WRAP_CONTENT.
 */
public class RenderSize {
    public final int width;
    public final int height;

    public RenderSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
