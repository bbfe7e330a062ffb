// Stand-in for org.incava.ijdk (not served by any registry): a key and its value, written from
// the project's own calls.
package org.incava.ijdk.lang;

import org.incava.ijdk.tuple.Pair;

/**
 * A key and its value, equal to another pair of equal key and value.
 */
public class KeyValue<K, V> extends Pair<K, V> {
    /**
     * Returns a new key-value.
     */
    public static <K, V> KeyValue<K, V> of(K key, V value) {
        return new KeyValue<K, V>(key, value);
    }

    public KeyValue(K key, V value) {
        super(key, value);
    }

    public K key() {
        return first();
    }

    public V value() {
        return second();
    }

    public K getKey() {
        return first();
    }
}
