package shapes;

/**
 * Base of the shape treatments, whose getCornerPath draws a corner into a path.
 */
public abstract class CornerTreatment {
    public final int kind;

    public CornerTreatment(int kind) {
        this.kind = kind;
    }

    /** Draws the treatment for the given angle and radius into the path. */
    public abstract void getCornerPath(float angle, float radius, PathBuilder path);
}
