// Stand-in for org.incava.ijdk (not served by any registry): a three-value tuple written from the
// project's own calls.
package org.incava.ijdk.tuple;

import java.util.Objects;

/**
 * Three values, equal to another triple of equal values.
 */
public class Triple<A, B, C> {
    /**
     * Returns a new triple of the three values.
     */
    public static <A, B, C> Triple<A, B, C> of(A first, B second, C third) {
        return new Triple<A, B, C>(first, second, third);
    }

    private final A first;
    private final B second;
    private final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public A first() {
        return first;
    }

    public B second() {
        return second;
    }

    public C third() {
        return third;
    }

    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple<?, ?, ?> other = (Triple<?, ?, ?>) obj;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second) && Objects.equals(third, other.third);
    }

    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
