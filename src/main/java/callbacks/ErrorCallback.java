/*
 * Receives a failure, reported as a single error message string.
 */
package callbacks;

public interface ErrorCallback {
    void onFailure(String error);
}
