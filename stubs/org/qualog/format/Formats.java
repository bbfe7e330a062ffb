// Stand-in for the qualog log package (not served by any registry): the fields a log statement's
// text is made of, written from the project's own calls.
package org.qualog.format;

import java.util.StringJoiner;

import org.qualog.writer.Statement;

/**
 * Names the fields a statement's text is made of, in order, and formats the message part.
 */
public class Formats {
    /** The context ID, shown as "#id". */
    public static final String CONTEXT_ID = "contextId";

    /** Where the statement was logged from, padded to 40 characters. */
    public static final String LOCATION = "location";

    /** The message itself. */
    public static final String LINE = "line";

    private final String[] fields;
    private final MessageFormatter messageFormatter;

    /**
     * Each of the three fields is CONTEXT_ID, LOCATION, LINE or null (the slot is left out).
     */
    public Formats(String first, String second, String third, MessageFormatter messageFormatter) {
        this.fields = new String[] { first, second, third };
        this.messageFormatter = messageFormatter;
    }

    /**
     * The statement's text, for example just the message for the fields null, null, LINE.
     */
    public String format(Statement stmt) {
        return join(fields, stmt.getContextId(), stmt.getLocation(), stmt.getText(messageFormatter));
    }

    /**
     * Joins the named fields with a space; null and unknown fields are left out.
     */
    static String join(String[] fields, String contextId, Location location, String line) {
        final StringJoiner sj = new StringJoiner(" ");
        for (String field : fields) {
            if (CONTEXT_ID.equals(field)) {
                sj.add("#" + contextId);
            }
            else if (LOCATION.equals(field)) {
                sj.add(String.format("%-40s", location == null ? "" : location));
            }
            else if (LINE.equals(field)) {
                sj.add(line);
            }
        }
        return sj.toString();
    }
}
