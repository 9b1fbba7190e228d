// Stands in for the AtomicHelper of androidx.concurrent.futures' AbstractFuture (private there, so
// not usable from outside).
package future;

/**
 * Base of the ways to change AbstractFuture's and Waiter's fields atomically.
 */
public abstract class AtomicHelper {

    // kind is a tag that nothing reads; both helpers pass 0.
    public AtomicHelper(int kind) {
    }

    /** Sets waiter's next waiter. */
    public abstract void putNext(Waiter waiter, Waiter next);

    /** Sets waiter's thread. */
    public abstract void putThread(Waiter waiter, Thread thread);

    /** Swaps the future's waiters from expect to update; false if it held something else. */
    public abstract boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update);

    /** Swaps the future's listeners from expect to update; false if it held something else. */
    public abstract boolean casListeners(AbstractFuture future, Listener expect, Listener update);

    /** Swaps the future's value from expect to update; false if it held something else. */
    public abstract boolean casValue(AbstractFuture future, Object expect, Object update);
}
