/*
 * Walks a RangeView by position from 0 up to its size, fetching each element through getElement;
 * removal is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ViewIterator implements Iterator {
    final RangeView set;
    private int index;

    @Override
    public final boolean hasNext() {
        return this.index < this.set.size();
    }

    @Override
    public final Object next() {
        int i = this.index;
        // Past the end, next throws NoSuchElementException rather than reading beyond the slice.
        if (i < this.set.size()) {
            Object obj = this.set.getElement(i);
            this.index = i + 1;
            return obj;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public ViewIterator(RangeView view) {
        this.set = view;
        this.index = 0;
    }
}
