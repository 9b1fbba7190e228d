// Stand-in for the UMP consent SDK's FormError (UMP not served here).
package consent;

/** Stands in for the UMP FormError: an error code and its message. */
public final class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
