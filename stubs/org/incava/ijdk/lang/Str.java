// Stand-in for org.incava.ijdk (not served by any registry): a wrapped string written from the
// project's own calls.
package org.incava.ijdk.lang;

import java.util.Objects;

/**
 * Wraps a string, with inclusive slices that take negative indexes from the end.
 */
public class Str {
    /**
     * Returns a new Str of the string.
     */
    public static Str of(String str) {
        return new Str(str);
    }

    private final String str;

    public Str(String str) {
        this.str = str;
    }

    /**
     * The wrapped string.
     */
    public String str() {
        return str;
    }

    /**
     * The wrapped string, as <code>str()</code>.
     */
    public String obj() {
        return str;
    }

    public boolean startsWith(char ch) {
        return !str.isEmpty() && str.charAt(0) == ch;
    }

    public boolean startsWith(String prefix) {
        return str.startsWith(prefix);
    }

    public boolean endsWith(String suffix) {
        return str.endsWith(suffix);
    }

    /**
     * The characters from <code>from</code> through <code>to</code>, both included; negative
     * indexes count from the end, so <code>get(1, -1)</code> drops the first character. The result
     * is empty when <code>from</code> is past the end or after <code>to</code>.
     */
    public String get(int from, int to) {
        int len = str.length();
        int fromIdx = Math.max(0, from < 0 ? len + from : from);
        int toIdx = Math.min(len - 1, to < 0 ? len + to : to);
        return fromIdx <= toIdx ? str.substring(fromIdx, toIdx + 1) : "";
    }

    public String toString() {
        return str;
    }

    public boolean equals(Object obj) {
        return obj instanceof Str && Objects.equals(str, ((Str) obj).str);
    }

    public int hashCode() {
        return Objects.hashCode(str);
    }
}
