package com.zallador.dcc.version;

/**
 * A migration step from one version to another, named "from-to", such as "10.1-10.3".
 */
public class Step implements Comparable<Step> {
    /**
     * Returns the step for text of two versions joined by a hyphen, or null for null and for any
     * other text.
     */
    public static Step of(String text) {
        if (text == null) {
            return null;
        }

        // Splits at the first hyphen. A second hyphen lands in the target text, which then fails
        // to parse, so "1-2-3" gives null.
        int idx = text.indexOf('-');
        if (idx < 0) {
            return null;
        }

        DCCVersion from = DCCVersion.of(text.substring(0, idx));
        DCCVersion to = DCCVersion.of(text.substring(idx + 1));

        // Both ends must be numbered versions; "latest" names no step.
        if (from == null || to == null || from == DCCVersion.LATEST || to == DCCVersion.LATEST) {
            return null;
        }

        return new Step(from, to);
    }

    private final DCCVersion from;
    private final DCCVersion to;

    private Step(DCCVersion from, DCCVersion to) {
        this.from = from;
        this.to = to;
    }

    public DCCVersion from() {
        return from;
    }

    public DCCVersion to() {
        return to;
    }

    /**
     * Orders by the source version, then by the target version.
     */
    public int compareTo(Step other) {
        int cmp = from.compareTo(other.from);
        // Example: 9.5-10.1 sorts before 10.1-10.3, and 10.1-10.2 before 10.1-10.3.
        return cmp == 0 ? to.compareTo(other.to) : cmp;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj instanceof Step) {
            Step other = (Step)obj;
            return from.equals(other.from) && to.equals(other.to);
        }
        else {
            return false;
        }
    }

    public int hashCode() {
        // Agrees with equals, which compares both ends.
        return from.hashCode() * 31 + to.hashCode();
    }

    /**
     * The two versions joined by a hyphen, e.g. "10.1-10.3".
     */
    public String toString() {
        // Both ends print through DCCVersion.toString, so Step.of of this text gives an equal
        // step.
        return from + "-" + to;
    }
}
