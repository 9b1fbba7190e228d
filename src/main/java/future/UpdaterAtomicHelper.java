/*
 * Performs the future's atomic field updates with the field updaters given to the constructor, one
 * per Waiter or AbstractFuture field. The put methods use lazySet, an ordered store without the
 * full fence of a volatile write. Each compare-and-set compares by reference and reports failure
 * only after it reads a value other than the expected one.
 */
package future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Atomic helper based on {@link AtomicReferenceFieldUpdater}.
 */
public final class UpdaterAtomicHelper extends AtomicHelper {
	// The field updaters.
	public final AtomicReferenceFieldUpdater<Waiter, Thread> waiterThreadUpdater;
	public final AtomicReferenceFieldUpdater<Waiter, Waiter> waiterNextUpdater;
	// The field updaters for AbstractFuture's fields.
	public final AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waiterUpdater;
	public final AtomicReferenceFieldUpdater<AbstractFuture, Listener> listenersUpdater;
	public final AtomicReferenceFieldUpdater<AbstractFuture, Object> valueUpdater;

	/**
	 * Each updater must be built for the matching class and field; the constructor only stores
	 * them.
	 */
	public UpdaterAtomicHelper(
			AtomicReferenceFieldUpdater<Waiter, Thread> waiterThreadUpdater,
			AtomicReferenceFieldUpdater<Waiter, Waiter> waiterNextUpdater,
			AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waiterUpdater,
			AtomicReferenceFieldUpdater<AbstractFuture, Listener> listenersUpdater,
			AtomicReferenceFieldUpdater<AbstractFuture, Object> valueUpdater) {
		super(0);
		this.waiterThreadUpdater = waiterThreadUpdater;
		this.waiterNextUpdater = waiterNextUpdater;
		this.waiterUpdater = waiterUpdater;
		this.listenersUpdater = listenersUpdater;
		this.valueUpdater = valueUpdater;
	}

	@Override
	public final void putNext(Waiter waiter, Waiter newWaiter) {
		// Earlier writes cannot be reordered after this store, but other threads may see the new
		// value late.
		waiterNextUpdater.lazySet(waiter, newWaiter);
	}

	@Override
	public final void putThread(Waiter waiter, Thread newValue) {
		waiterThreadUpdater.lazySet(waiter, newValue);
	}

	@Override
	public final boolean casWaiters(
			AbstractFuture abstractFuture, Waiter expect, Waiter update) {
		AtomicReferenceFieldUpdater<AbstractFuture, Waiter> updater = this.waiterUpdater;
		// A failed compareAndSet is retried while the field still equals expect, so false means a
		// different value was present; e.g. expect=null with the field still null keeps trying
		// until the swap succeeds.
		while (true) {
			if (updater.compareAndSet(abstractFuture, expect, update)) {
				return true;
			}
			if (updater.get(abstractFuture) != expect) {
				return false;
			}
		}
	}

	@Override
	public final boolean casListeners(
			AbstractFuture future, Listener expect, Listener update) {
		AtomicReferenceFieldUpdater<AbstractFuture, Listener> atomicReferenceFieldUpdater =
				this.listenersUpdater;
		while (true) {
			if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
				return true;
			}
			if (atomicReferenceFieldUpdater.get(future) != expect) {
				return false;
			}
		}
	}

	@Override
	public final boolean casValue(AbstractFuture future,
						   Object expect, Object update) {
		// Same retry rule as casWaiters, applied to the value field.
		AtomicReferenceFieldUpdater<AbstractFuture, Object> updater = this.valueUpdater;
		while (true) {
			if (updater.compareAndSet(future, expect, update)) {
				return true;
			}
			if (updater.get(future) != expect) {
				return false;
			}
		}
	}
}
