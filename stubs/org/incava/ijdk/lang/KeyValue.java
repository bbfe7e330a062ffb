// Stand-in for org.incava.ijdk (not served by any registry): a key and its value, written from
// the project's own calls.
package org.incava.ijdk.lang;

import java.util.Objects;

/**
 * A key and its value, equal to another key-value of equal key and value.
 */
public class KeyValue<K, V> {
    /**
     * Returns a new key-value.
     */
    public static <K, V> KeyValue<K, V> of(K key, V value) {
        return new KeyValue<K, V>(key, value);
    }

    private final K key;
    private final V value;

    public KeyValue(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K key() {
        return key;
    }

    public V value() {
        return value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    public String toString() {
        return key + " => " + value;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof KeyValue)) {
            return false;
        }
        KeyValue<?, ?> other = (KeyValue<?, ?>) obj;
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    public int hashCode() {
        return Objects.hash(key, value);
    }
}
