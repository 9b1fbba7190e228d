// Stands in for a renamed library class: the null check of Kotlin's Intrinsics merged with the
// AtomicHelper base of androidx.concurrent.futures' AbstractFuture (neither is served here).
package com.bumptech.glide;

import future.AbstractFuture;
import future.Listener;
import future.Waiter;

/**
 * Base of the ways to change AbstractFuture's and Waiter's fields atomically.
 */
public abstract class e_2 {

    // The renamer's class tag; both helpers pass 0.
    public e_2(int kind) {
    }

    /** Throws NullPointerException when value is null. */
    public static void h(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Sets waiter's next waiter. */
    public abstract void q(Waiter waiter, Waiter next);

    /** Sets waiter's thread. */
    public abstract void r(Waiter waiter, Thread thread);

    /** Swaps the future's waiters from expect to update; false if it held something else. */
    public abstract boolean d(AbstractFuture future, Waiter expect, Waiter update);

    /** Swaps the future's listeners from expect to update; false if it held something else. */
    public abstract boolean b(AbstractFuture future, Listener expect, Listener update);

    /** Swaps the future's value from expect to update; false if it held something else. */
    public abstract boolean c(AbstractFuture future, Object expect, Object update);
}
