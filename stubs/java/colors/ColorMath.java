// Stands in for a renamed copy of AndroidX's ColorUtils (not served under this name).
package colors;

/**
 * Colour helpers; tempArray is a per-thread scratch array for colour-space conversions.
 */
public final class ColorMath {
    public static final ThreadLocal<double[]> tempArray = new ThreadLocal<double[]>();

    private ColorMath() {
    }
}
