package future;

/**
 * A thread waiting on a future, linked to the next waiter.
 */
public final class Waiter {
	/**
	 * Shared marker with no thread, built by the constructor that does nothing.
	 */
	public static final Waiter SENTINEL_WAITER = new Waiter(0);

	/**
	 * Creates a waiter without a thread.
	 */
	public Waiter(int i) {}

	public volatile Thread waiterThread;
	public volatile Waiter nextWaiter;

	/**
	 * Creates a waiter for the current thread.
	 */
	public Waiter() {
		// Written through ATOMIC_HELPER so that it matches the helper in use.
		AbstractFuture.ATOMIC_HELPER.putThread(this, Thread.currentThread());
	}

}
