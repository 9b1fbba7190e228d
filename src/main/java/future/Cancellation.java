/*
 * Holds a cancellation flag and an optional cause, with two shared instances whose setup depends
 * on AbstractFuture.USE_SENTINELS.
 */
package future;

/**
 * Records whether a future was cancelled, and the cause.
 */
public final class Cancellation {
	public static Cancellation CANCELLED;
	public static Cancellation UNCANCELLED;

	static {
		// When USE_SENTINELS is true, both shared instances stay null, so code that reads them
		// gets null.
		if (AbstractFuture.USE_SENTINELS) {
			UNCANCELLED = null;
			CANCELLED = null;
		} else {
			UNCANCELLED = new Cancellation(false, null);
			CANCELLED = new Cancellation(true, null);
		}
	}

	public final boolean cancelled;
	public final Throwable cause;

	public Cancellation(boolean cancelled, Throwable cause) {
		this.cancelled = cancelled;
		this.cause = cause;
	}
}
