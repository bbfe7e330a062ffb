// Stand-in for org.incava.ijdk (not served by any registry): a two-value tuple written from the
// project's own calls.
package org.incava.ijdk.tuple;

import java.util.Objects;

/**
 * Two values, equal to another pair of equal values.
 */
public class Pair<A, B> {
    /**
     * Returns a new pair of the two values.
     */
    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<A, B>(first, second);
    }

    private final A first;
    private final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A first() {
        return first;
    }

    public B second() {
        return second;
    }

    /**
     * The second value.
     */
    public B getValue() {
        return second;
    }

    /**
     * Both values as text, with the separator between them.
     */
    public String toString(String separator) {
        return first + separator + second;
    }

    public String toString() {
        return "(" + toString(", ") + ")";
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair<?, ?> other = (Pair<?, ?>) obj;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    public int hashCode() {
        return Objects.hash(first, second);
    }
}
