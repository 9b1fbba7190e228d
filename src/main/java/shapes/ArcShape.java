/*
 * Corner treatment whose path is a reset followed by one straight line.
 */
package shapes;

public final class ArcShape extends CornerTreatment {
    @Override 
    public final void getCornerPath(float angle, float radius, PathBuilder pathBuilder)
    {
        pathBuilder.reset(angle * radius, 180.0f, 90.0f);
        double angleInRadians = Math.toRadians(90.0f);
        // Because sin 90° is 1 and sin 0° is 0, the line ends at (radius·angle, 0); for example,
        // angle 0.5 and radius 10 give (5, 0).
        pathBuilder.lineTo((float)(Math.sin(angleInRadians) * radius * angle), (float)(Math.sin(Math.toRadians(0.0f)) * radius * angle));
    }

    protected ArcShape() {
        super(0);
    }
}
