/*
 * Read-only list iterator in which a subclass supplies elements through get and this class only
 * moves the cursor index, which next and previous keep between 0 and size. next reads at index and
 * then advances, while previous steps back and then reads, so next followed by previous returns
 * the same element. add and set always end in UnsupportedOperationException.
 */
package app.collect;

import com.google.android.gms.internal.ads.UnmodifiableIterator;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends UnmodifiableIterator implements ListIterator {
    public int index;
    public final int size;

    /** Returns the element at the given position. */
    public abstract Object get(int position);

    /**
     * Position may equal size, which puts the cursor past the end. For size 3, position 3 gives
     * hasNext false, while 4 or -1 throws IndexOutOfBoundsException.
     */
    public IndexedListIterator(int size, int position) {
        super(2);
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException(com.bumptech.glide.Util.outOfRangeMessage(position, size, "index"));
        }
        this.size = size;
        this.index = position;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 at the start, as ListIterator requires.
        return this.index - 1;
    }

    @Override
    public final void add(Object e) {
        unsupportedAdd(e);
        throw null;
    }

    public final void unsupportedAdd(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object e) {
        unsupportedSet(e);
        throw null;
    }

    public final void unsupportedSet(Object e) {
        throw new UnsupportedOperationException();
    }
}
