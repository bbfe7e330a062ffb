// Stand-in for org.incava.ijdk (not served by any registry): a numeric-aware ordering of Str
// written from the project's own calls.
package org.incava.ijdk.str;

import java.util.Comparator;

import org.incava.ijdk.lang.Str;

/**
 * Orders strings by their runs of digits and non-digits, with digit runs compared as numbers, so
 * that "create_2.sql" comes before "create_10.sql".
 */
public class StrAlphanumericComparator implements Comparator<Str> {
    public int compare(Str x, Str y) {
        String a = x.str();
        String b = y.str();
        int ai = 0;
        int bi = 0;

        while (ai < a.length() && bi < b.length()) {
            int aEnd = runEnd(a, ai);
            int bEnd = runEnd(b, bi);
            String aRun = a.substring(ai, aEnd);
            String bRun = b.substring(bi, bEnd);
            int cmp;

            if (isDigit(aRun.charAt(0)) && isDigit(bRun.charAt(0))) {
                cmp = compareNumbers(aRun, bRun);
            }
            else {
                cmp = aRun.compareTo(bRun);
            }

            if (cmp != 0) {
                return cmp;
            }
            ai = aEnd;
            bi = bEnd;
        }

        if (ai < a.length() || bi < b.length()) {
            // the one with text left over comes after
            return ai < a.length() ? 1 : -1;
        }

        // numerically equal, such as "01" and "1": plain text order decides
        return a.compareTo(b);
    }

    /**
     * The end of the run of digits, or of non-digits, that starts at the index.
     */
    private static int runEnd(String str, int start) {
        boolean digits = isDigit(str.charAt(start));
        int idx = start + 1;
        while (idx < str.length() && isDigit(str.charAt(idx)) == digits) {
            ++idx;
        }
        return idx;
    }

    private static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    /**
     * Compares two runs of digits by their values, of any length.
     */
    private static int compareNumbers(String a, String b) {
        String x = stripZeros(a);
        String y = stripZeros(b);
        return x.length() != y.length() ? Integer.compare(x.length(), y.length()) : x.compareTo(y);
    }

    private static String stripZeros(String digits) {
        int idx = 0;
        while (idx < digits.length() - 1 && digits.charAt(idx) == '0') {
            ++idx;
        }
        return digits.substring(idx);
    }
}
