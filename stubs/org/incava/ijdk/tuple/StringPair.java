// Stand-in for org.incava.ijdk (not served by any registry): a pair of strings written from the
// project's own calls.
package org.incava.ijdk.tuple;

/**
 * A pair of two strings.
 */
public class StringPair extends Pair<String, String> {
    public StringPair(String first, String second) {
        super(first, second);
    }
}
