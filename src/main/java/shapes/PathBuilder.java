package shapes;

import android.graphics.Path;

/**
 * Records the outline of a shape edge or corner as a path, with the angles its shadow starts and
 * ends at.
 */
public final class PathBuilder {
    public final Path path = new Path();
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float startShadowAngle;
    public float endShadowAngle;

    /**
     * Starts a new outline at (0, startY); the shadow starts at startShadowAngle and turns by
     * sweepAngle degrees.
     */
    public final void reset(float startY, float startShadowAngle, float sweepAngle) {
        this.startX = 0.0f;
        this.startY = startY;
        this.endX = 0.0f;
        this.endY = startY;
        this.startShadowAngle = startShadowAngle;
        this.endShadowAngle = (startShadowAngle + sweepAngle) % 360.0f;
        path.reset();
        path.moveTo(0.0f, startY);
    }

    /** Adds a straight line from the current end to (x, y). */
    public final void lineTo(float x, float y) {
        path.lineTo(x, y);
        this.endX = x;
        this.endY = y;
    }
}
