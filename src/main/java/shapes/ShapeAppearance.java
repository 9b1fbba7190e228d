package shapes;

/**
 * The corner and edge treatments of a shape; the drawables here draw plain rectangles.
 */
public final class ShapeAppearance {
}
