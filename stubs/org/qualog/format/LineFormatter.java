// Stand-in for the qualog log package (not served by any registry): the columns put before each
// written line, written from the project's own calls.
package org.qualog.format;

/**
 * Puts up to two columns before each line, in the given order.
 */
public class LineFormatter {
    private final String first;
    private final String second;

    /**
     * Each column is Formats.CONTEXT_ID, Formats.LOCATION or null (left out).
     */
    public LineFormatter(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * For example "#abc ExecScript#execute:25 ... ==== script : a.sql" for the columns
     * CONTEXT_ID and LOCATION; the line alone when both columns are null.
     */
    public String format(String contextId, Location location, String line) {
        return Formats.join(new String[] { first, second, Formats.LINE }, contextId, location, line);
    }
}
