/*
 * An immutable set of four side insets, with NONE as all zeros.
 */
package graphics;

public final class InsetValues {
    public static final InsetValues NONE = new InsetValues(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The larger value on each side. */
    public static InsetValues max(InsetValues a, InsetValues b) {
        // Each side is compared on its own. For example, (10,0,0,5) and (0,20,0,3) give
        // (10,20,0,5).
        return new InsetValues(Math.max(a.left, b.left), Math.max(a.top, b.top),
                Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }
}
