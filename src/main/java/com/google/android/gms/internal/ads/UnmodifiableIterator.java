package com.google.android.gms.internal.ads;

import java.util.Iterator;

/**
 * Base of read-only iterators: remove always throws.
 */
public abstract class UnmodifiableIterator implements Iterator {
    /** Kind tag passed by the subclass; not used by the iterator itself. */
    public final int kind;

    public UnmodifiableIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        // Subclasses can't allow removal, since remove is final.
        throw new UnsupportedOperationException();
    }
}
