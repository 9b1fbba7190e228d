// Stand-in for Play Core's ReviewException (Play Core not served here).
package app.review.exception;

public class ReviewException extends Exception {
    /**
     * No error code, unlike Play Core's ReviewException.
     */
    public ReviewException() {
        super("Play Store app is either not installed or not the official version");
    }
}
