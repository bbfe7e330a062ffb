// Stand-in for org.incava.ijdk (not served by any registry): an ordered map written from the
// project's own calls.
package org.incava.ijdk.collect;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps its insertion order and iterates over its entries.
 */
public class Hash<K, V> extends LinkedHashMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public static final long serialVersionUID = 1L;

    /**
     * Returns a new, empty hash.
     */
    public static <K, V> Hash<K, V> empty() {
        return new Hash<K, V>();
    }

    /**
     * Returns a new hash of the two pairs, in this order.
     */
    public static <K, V> Hash<K, V> of(K k1, V v1, K k2, V v2) {
        Hash<K, V> hash = new Hash<K, V>();
        hash.put(k1, v1);
        hash.put(k2, v2);
        return hash;
    }

    /**
     * Returns a new hash of the three pairs, in this order.
     */
    public static <K, V> Hash<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3) {
        Hash<K, V> hash = of(k1, v1, k2, v2);
        hash.put(k3, v3);
        return hash;
    }

    public Hash() {
    }

    /**
     * Puts the value for the key.
     */
    public void set(K key, V value) {
        put(key, value);
    }

    /**
     * The keys, in insertion order.
     */
    public Array<K> keys() {
        return new Array<K>(keySet());
    }

    /**
     * Iterates over the entries, in insertion order.
     */
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return entrySet().iterator();
    }
}
