/*
 * Exposes the elements between offsets[index] and offsets[index + 1] of an ArrayStorage as a Set;
 * index -1 selects the slice from 0 to offsets[0]. Size is the slice length, membership is a
 * binary search inside the slice, and ViewIterator reads elements by position.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

final class RangeView extends AbstractSet {
    final ArrayStorage table;
    final int index;

    public RangeView(ArrayStorage arrayStorage, int indexIn) {
        this.table = arrayStorage;
        this.index = indexIn;
    }

    final int getEnd() {
        int i = this.index;
        return this.table.offsets[i + 1];
    }

    final int getStart() {
        int i = this.index;
        if (i == -1) {
            return 0;
        }
        return this.table.offsets[i];
    }

    final Object getElement(int i) {
        return this.table.elements[getStart() + i];
    }

    @Override
    public final boolean contains(Object obj) {
        int i = this.index;
        int start = getStart();
        int end = getEnd();
        Comparator comparator;
        if (i != -1) {
            comparator = Comparators.COMPARATOR;
        } else {
            comparator = ArrayStorage.COMPARATOR;
        }
        // The search is only correct if the slice is sorted by the chosen comparator:
        // ArrayStorage.COMPARATOR for index -1, Comparators.COMPARATOR otherwise.
        if (Arrays.binarySearch(this.table.elements, start, end, obj, comparator) >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return getEnd() - getStart();
    }

    @Override
    public final Iterator iterator() {
        return new ViewIterator(this);
    }
}
