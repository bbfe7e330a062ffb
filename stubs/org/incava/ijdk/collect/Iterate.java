// Stand-in for org.incava.ijdk (not served by any registry): null-safe iteration written from the
// project's own calls.
package org.incava.ijdk.collect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.incava.ijdk.lang.KeyValue;

/**
 * Iteration helpers that treat null as nothing to iterate over.
 */
public class Iterate {
    /**
     * The elements of the array, none when it is null.
     */
    public static <T> Iterable<T> over(T[] elements) {
        return elements == null ? Collections.<T>emptyList() : Arrays.asList(elements);
    }

    /**
     * The elements of the iterable, none when it is null.
     */
    public static <T> Iterable<T> over(Iterable<T> elements) {
        return elements == null ? Collections.<T>emptyList() : elements;
    }

    /**
     * Each element paired with its index, starting at 0; none when the iterable is null.
     */
    public static <T> Iterable<KeyValue<Integer, T>> eachWithIndex(Iterable<T> elements) {
        List<KeyValue<Integer, T>> pairs = new ArrayList<KeyValue<Integer, T>>();
        int idx = 0;
        for (T it : over(elements)) {
            pairs.add(KeyValue.of(idx++, it));
        }
        return pairs;
    }
}
