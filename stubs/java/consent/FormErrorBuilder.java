// Stand-in for UMP consent SDK internals (UMP not served here).
package consent;

/** Stands in for the UMP internal form-error builder (zzi). */
public final class FormErrorBuilder {
    public final String message;
    public final int code;

    public FormErrorBuilder(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public final FormError build() {
        return new FormError(code, message);
    }
}
