// Stand-in for the qualog log package (not served by any registry): writes formatted lines to a
// PrintWriter, written from the project's own calls.
package org.qualog.writer;

import java.io.PrintWriter;

import org.qualog.format.LineFormatter;
import org.qualog.format.Location;

/**
 * Writes each line of a statement's text through the line formatter, then flushes.
 */
public class LineWriter {
    private final String contextId;
    private final LineFormatter lineFormatter;
    private final PrintWriter printWriter;

    /**
     * The context ID (null when there is none) is handed to the line formatter for every line.
     */
    public LineWriter(String contextId, LineFormatter lineFormatter, PrintWriter printWriter) {
        this.contextId = contextId;
        this.lineFormatter = lineFormatter;
        this.printWriter = printWriter;
    }

    /**
     * A text of several lines is written line by line, each with the formatter's columns.
     */
    public synchronized void write(Statement stmt, String text) {
        final Location location = stmt.getLocation();
        for (String line : text.split("\r?\n")) {
            printWriter.println(lineFormatter.format(contextId, location, line));
        }
        printWriter.flush();
    }
}
