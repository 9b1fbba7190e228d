package future;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Base of a future whose state lives in three volatile fields changed only through ATOMIC_HELPER.
 * value is null while pending, a SetFutureListener while it follows another future, and the
 * result (NULL, a Failure or a Cancellation) once done.
 */
public abstract class AbstractFuture {
	/**
	 * When set, cancellations carry a fresh cause instead of the shared Cancellation instances.
	 */
	public static final boolean USE_SENTINELS =
			Boolean.parseBoolean(System.getProperty("future.generate_cancellation_cause", "false"));

	/**
	 * Chosen once, in the static block; every compare-and-set on the three fields goes through it.
	 */
	public static final AtomicHelper ATOMIC_HELPER;

	// Stands for a null result, because a null value means "not done".
	private static final Object NULL = new Object();

	static {
		AtomicHelper helper;
		try {
			// The names must match the volatile fields exactly. Renaming a field makes newUpdater
			// throw, and the locking helper is used instead.
			helper = new UpdaterAtomicHelper(
					AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "waiterThread"),
					AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "nextWaiter"),
					AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Waiter.class, "waiters"),
					AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Listener.class, "listeners"),
					AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Object.class, "value"));
		} catch (Throwable t) {
			// Field updaters can fail on some VMs; locking always works.
			helper = new SynchronizedAtomicHelper();
		}
		ATOMIC_HELPER = helper;
	}

	public volatile Object value;
	public volatile Waiter waiters;
	public volatile Listener listeners;

	/**
	 * The value to store for a finished source: its result, NULL, a Failure or a Cancellation.
	 */
	public static Object getFutureValue(ListenableFuture<?> source) {
		// Without sentinels a cancelled source needs no cause, so get() is not asked for one.
		if (!USE_SENTINELS && source.isCancelled()) {
			return Cancellation.CANCELLED;
		}
		try {
			Object result = getUninterruptibly(source);
			// A null result is stored as NULL, because null in value means the future is still
			// pending.
			return result == null ? NULL : result;
		} catch (ExecutionException e) {
			return new Failure(e.getCause());
		} catch (CancellationException e) {
			return new Cancellation(true, e);
		} catch (Throwable t) {
			// Any other throwable from get() is stored as a Failure, never rethrown.
			return new Failure(t);
		}
	}

	private static Object getUninterruptibly(Future<?> future) throws ExecutionException {
		// get() is retried through interrupts, and the interrupt flag is set again before
		// returning, so the caller does not lose it.
		boolean interrupted = false;
		try {
			while (true) {
				try {
					return future.get();
				} catch (InterruptedException e) {
					interrupted = true;
				}
			}
		} finally {
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Wakes all waiters and runs all listeners of a future that just got its value. A listener that
	 * is a SetFutureListener completes its own owner here instead of recursing.
	 */
	public static void complete(AbstractFuture future) {
		// next carries the listeners not yet run; each pass appends them after the new owner's own
		// list. A chain of futures is completed in this loop, not by recursion.
		Listener next = null;
		outer:
		while (true) {
			future.releaseWaiters();
			next = future.clearListeners(next);
			while (next != null) {
				Listener current = next;
				next = next.next;
				Runnable task = current.task;
				if (task instanceof SetFutureListener) {
					SetFutureListener setFuture = (SetFutureListener) task;
					future = setFuture.owner;
					// The owner is completed only while it still follows this source; if its value
					// changed, or the compare-and-set loses to another thread, it is skipped.
					if (future.value == setFuture) {
						Object valueToSet = getFutureValue(setFuture.source);
						if (ATOMIC_HELPER.casValue(future, setFuture, valueToSet)) {
							// Starts over for the owner, waking its waiters and running its
							// listeners ahead of the rest.
							continue outer;
						}
					}
				} else {
					current.executor.execute(task);
				}
			}
			break;
		}
	}

	private void releaseWaiters() {
		Waiter head;
		do {
			head = waiters;
		} while (!ATOMIC_HELPER.casWaiters(this, head, Waiter.SENTINEL_WAITER));
		for (Waiter waiter = head; waiter != null; waiter = waiter.nextWaiter) {
			Thread thread = waiter.waiterThread;
			if (thread != null) {
				waiter.waiterThread = null;
				LockSupport.unpark(thread);
			}
		}
	}

	// Takes the whole listener stack and returns it in the order the listeners were added,
	// followed by onto.
	private Listener clearListeners(Listener onto) {
		Listener head;
		do {
			head = listeners;
		} while (!ATOMIC_HELPER.casListeners(this, head, Listener.TOMBSTONE));
		// Reverses the stack: C→B→A (C added last) with onto X becomes A→B→C→X.
		Listener reversed = onto;
		while (head != null) {
			Listener tmp = head;
			head = head.next;
			tmp.next = reversed;
			reversed = tmp;
		}
		return reversed;
	}
}
