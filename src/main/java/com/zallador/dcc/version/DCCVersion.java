package com.zallador.dcc.version;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * A version of dotted numbers, such as "9.5.1" or "10.1", compared numerically part by part. The
 * constant LATEST stands above every version.
 */
public class DCCVersion implements Comparable<DCCVersion> {
    /**
     * Dotted numbers only; each part is kept small enough to be read as an int.
     */
    private static final Pattern DOTTED = Pattern.compile("\\d{1,9}(\\.\\d{1,9})*");

    /**
     * The version above all others, given by "latest" in any case.
     */
    public static final DCCVersion LATEST = new DCCVersion(null);

    /**
     * Returns the version for the text, LATEST for "latest" in any case, or null for null and for
     * text that is no version, such as the step "10.1-10.3" or "CVS".
     */
    public static DCCVersion of(String text) {
        if (text == null) {
            return null;
        }
        else if (text.equalsIgnoreCase("latest")) {
            return LATEST;
        }
        else if (!DOTTED.matcher(text).matches()) {
            // Signs, empty parts and trailing dots fail here; "10.", "-1" and "1..2" all give
            // null.
            return null;
        }

        String[] strs = text.split("\\.");
        int[] parts = new int[strs.length];
        for (int idx = 0; idx < strs.length; ++idx) {
            // This cannot overflow. With at most nine digits, a part is at most 999999999, under
            // Integer.MAX_VALUE (2147483647).
            parts[idx] = Integer.parseInt(strs[idx]);
        }

        // Parsing drops leading zeros, so "10.01" equals "10.1" and prints as "10.1".
        return new DCCVersion(parts);
    }

    /**
     * The numbers of the version; null only for LATEST.
     */
    private final int[] parts;

    private DCCVersion(int[] parts) {
        this.parts = parts;
    }

    /**
     * A version is the basepoint of itself, so this returns this version.
     */
    public DCCVersion asBasepoint() {
        return this;
    }

    /**
     * Compares part by part as numbers, so 9.10 is after 9.9. When one version begins with all the
     * parts of the other, the longer one is after: 10.1 is before 10.1.0. LATEST is after every
     * other version.
     */
    public int compareTo(DCCVersion other) {
        if (this == other) {
            return 0;
        }
        else if (parts == null) {
            // LATEST is the only version with null parts, and LATEST against itself ended at the
            // identity test.
            return 1;
        }
        else if (other.parts == null) {
            return -1;
        }

        int count = Math.min(parts.length, other.parts.length);
        for (int idx = 0; idx < count; ++idx) {
            int cmp = Integer.compare(parts[idx], other.parts[idx]);
            if (cmp != 0) {
                return cmp;
            }
        }

        // Example: 10.1 and 10.1.0 match on two parts, then length 2 against 3 gives -1.
        return Integer.compare(parts.length, other.parts.length);
    }

    public boolean lt(DCCVersion other) {
        return compareTo(other) < 0;
    }

    public boolean lte(DCCVersion other) {
        return compareTo(other) <= 0;
    }

    public boolean gt(DCCVersion other) {
        return compareTo(other) > 0;
    }

    public boolean gte(DCCVersion other) {
        return compareTo(other) >= 0;
    }

    /**
     * Equal when the parts are the same, as compareTo gives 0; LATEST equals only itself.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj instanceof DCCVersion) {
            DCCVersion other = (DCCVersion)obj;
            // Arrays.equals takes two nulls as equal. This agrees with compareTo, so 10.1 and
            // 10.1.0 are unequal here too.
            return Arrays.equals(parts, other.parts);
        }
        else {
            return false;
        }
    }

    public int hashCode() {
        // A null array hashes to 0, so LATEST hashes to 0.
        return Arrays.hashCode(parts);
    }

    /**
     * The dotted numbers, e.g. "10.1"; "latest" for LATEST.
     */
    public String toString() {
        if (parts == null) {
            return "latest";
        }

        StringBuilder sb = new StringBuilder();
        for (int idx = 0; idx < parts.length; ++idx) {
            if (idx > 0) {
                sb.append('.');
            }
            sb.append(parts[idx]);
        }

        return sb.toString();
    }
}
