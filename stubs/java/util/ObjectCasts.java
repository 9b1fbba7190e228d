// Stands in for a renamed unchecked-cast helper of a library (not served under this name).
package util;

/**
 * Unchecked casts.
 */
public final class ObjectCasts {
    private ObjectCasts() {
    }

    /** Returns value as the type the caller expects. */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value) {
        return (T) value;
    }
}
