/*
 * Performs the future's compare-and-set steps while holding the future object's lock, and writes
 * waiter links and threads as plain stores to their volatile fields.
 */
package future;

/**
 * Atomic helper based on {@code synchronized} and volatile writes.
 */
public final class SynchronizedAtomicHelper extends AtomicHelper {
	public SynchronizedAtomicHelper() {
		super(0);
	}

	@Override
	public final void putNext(Waiter waiter, Waiter next) {
		waiter.nextWaiter = next;
	}

	@Override
	public final void putThread(Waiter waiter, Thread thread) {
		waiter.waiterThread = thread;
	}

	@Override
	public final boolean casWaiters(AbstractFuture abstractFuture, Waiter expect, Waiter update) {
		// Comparison is by reference; holding the future's monitor makes the check and the write
		// one step for threads that use this helper.
		synchronized (abstractFuture) {
			if (abstractFuture.waiters == expect) {
				abstractFuture.waiters = update;
				return true;
			}
			return false;
		}
	}

	@Override
	public final boolean casListeners(
			AbstractFuture future, Listener expect, Listener update) {
		synchronized (future) {
			if (future.listeners != expect) {
				return false;
			}
			future.listeners = update;
			return true;
		}
	}

	@Override
	public final boolean casValue(AbstractFuture future,
							 Object expect,
							 Object update) {
		synchronized (future) {
			if (future.value != expect) {
				return false;
			}
			future.value = update;
			return true;
		}
	}
}
