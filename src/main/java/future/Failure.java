/*
 * Wraps a throwable; the constructor throws NullPointerException on null.
 */
package future;

import java.util.Objects;

/**
 * Container for a thrown exception.
 */
public final class Failure {
	/**
	 * Shared instance whose cause is a FutureFailure in mode 0.
	 */
	public static final Failure FAILURE_SENTINEL = new Failure(new FutureFailure(0));
	public final Throwable exception;

	public Failure(Throwable exception) {
		this.exception = Objects.requireNonNull(exception);
	}
}
