// Stand-in for org.incava.ijdk (not served by any registry): a growable list written from the
// project's own calls.
package org.incava.ijdk.collect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;

/**
 * A list with negative indexes from the end, inclusive slices, and copying sort, reverse and
 * unique.
 */
public class Array<T> extends ArrayList<T> {
    public static final long serialVersionUID = 1L;

    /**
     * Returns a new, empty array.
     */
    public static <T> Array<T> empty() {
        return new Array<T>();
    }

    /**
     * Returns a new array of the given elements.
     */
    @SafeVarargs
    public static <T> Array<T> of(T ... elements) {
        return new Array<T>(elements);
    }

    public Array() {
    }

    public Array(Collection<? extends T> coll) {
        super(coll);
    }

    public Array(T[] elements) {
        super(Arrays.asList(elements));
    }

    /**
     * A negative index counts from the end, so -1 is the last element.
     */
    @Override
    public T get(int index) {
        return super.get(index < 0 ? size() + index : index);
    }

    /**
     * The elements from <code>from</code> through <code>to</code>, both included; negative indexes
     * count from the end. The result is empty when <code>from</code> is past the end or after
     * <code>to</code>.
     */
    public Array<T> get(int from, int to) {
        int size = size();
        int fromIdx = Math.max(0, from < 0 ? size + from : from);
        int toIdx = Math.min(size - 1, to < 0 ? size + to : to);
        Array<T> slice = new Array<T>();
        if (fromIdx <= toIdx) {
            slice.addAll(subList(fromIdx, toIdx + 1));
        }
        return slice;
    }

    /**
     * The first element, or null when empty.
     */
    public T first() {
        return isEmpty() ? null : get(0);
    }

    /**
     * The last element, or null when empty.
     */
    public T last() {
        return isEmpty() ? null : get(size() - 1);
    }

    /**
     * Removes and returns the first element, or returns null when empty.
     */
    public T takeFirst() {
        return isEmpty() ? null : remove(0);
    }

    /**
     * Adds the element and returns this array, so that calls can be chained.
     */
    public Array<T> append(T element) {
        add(element);
        return this;
    }

    /**
     * A new array in natural order; this one is left as it is.
     */
    public Array<T> sorted() {
        return sorted(null);
    }

    /**
     * A new array in the comparator's order; this one is left as it is.
     */
    public Array<T> sorted(Comparator<? super T> comparator) {
        Array<T> copy = new Array<T>(this);
        copy.sort(comparator);
        return copy;
    }

    /**
     * A new array in reverse order; this one is left as it is.
     */
    public Array<T> reverse() {
        Array<T> copy = new Array<T>(this);
        Collections.reverse(copy);
        return copy;
    }

    /**
     * A new array with the first occurrence of each element, in order.
     */
    public Array<T> unique() {
        return new Array<T>(new LinkedHashSet<T>(this));
    }

    /**
     * A new array of these elements followed by the other ones.
     */
    public Array<T> plus(Collection<? extends T> others) {
        Array<T> result = new Array<T>(this);
        result.addAll(others);
        return result;
    }

    /**
     * A new array of the elements of this one that the other collection also contains.
     */
    public Array<T> intersection(Collection<?> others) {
        Array<T> result = new Array<T>();
        for (T it : this) {
            if (others.contains(it)) {
                result.add(it);
            }
        }
        return result;
    }

    /**
     * The elements as text, with the delimiter between them.
     */
    public String join(String delimiter) {
        StringBuilder sb = new StringBuilder();
        for (int idx = 0; idx < size(); ++idx) {
            if (idx > 0) {
                sb.append(delimiter);
            }
            sb.append(get(idx));
        }
        return sb.toString();
    }
}
