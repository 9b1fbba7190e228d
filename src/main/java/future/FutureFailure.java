package future;

/**
 * Throwable used as a failure cause while finishing a future; it keeps no stack trace.
 */
public final class FutureFailure extends Throwable {

	/**
	 * Mode 0 and other modes differ only in which empty synchronized method fillInStackTrace
	 * enters.
	 */
	public final int mode;

	public FutureFailure(int mode) {
		super("Failure occurred while trying to finish a future.");
		this.mode = mode;
	}

	private synchronized void enterLock() {
	}

	private final synchronized void enterLockFinal() {
	}

	// Returns this without filling in a stack trace.
	@Override
	public final synchronized Throwable fillInStackTrace() {
		switch (mode) {
			case 0:
				enterLock();
				return this;
			default:
				enterLockFinal();
				return this;
		}
	}
}
