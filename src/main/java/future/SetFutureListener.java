package future;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Completes its owner with the value of a source future while the owner still holds this listener.
 */
public final class SetFutureListener implements Runnable {

	public final AbstractFuture owner;
	public final ListenableFuture<?> source;

	public SetFutureListener(AbstractFuture owner, ListenableFuture<?> source) {
		this.owner = owner;
		this.source = source;
	}

	@Override
	public final void run() {
		if (this.owner.value != this) {
			// The owner no longer holds this listener as its value.
			return;
		}

		Object obj = AbstractFuture.getFutureValue(source);
		// Swaps itself for the source's value only while the owner still holds it. Only the thread
		// that wins the swap calls complete.
		if (AbstractFuture.ATOMIC_HELPER.casValue(this.owner, this, obj)) {
			AbstractFuture.complete(this.owner);
		}
	}
}
