package callbacks;

/**
 * Marks a receiver of results; declares nothing.
 */
public interface ResultCallback {
}
