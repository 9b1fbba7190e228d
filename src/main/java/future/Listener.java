package future;

import java.util.concurrent.Executor;

/**
 * A task to run with its executor once a future is done, linked to the listener added before it.
 */
public final class Listener {
	// Marks a future whose listeners were already taken by complete.
	public static final Listener TOMBSTONE = new Listener(null, null);

	public final Runnable task;
	public final Executor executor;
	/**
	 * Not final: clearListeners relinks listeners when it reverses the stack.
	 */
	public Listener next;

	public Listener(Runnable task, Executor executor) {
		this.task = task;
		this.executor = executor;
	}
}
