// Stand-in for the qualog log package (not served by any registry): a logger that hands each
// statement to a line writer, written from the project's own calls.
package org.qualog;

import org.qualog.format.Formats;
import org.qualog.util.Stack;
import org.qualog.writer.LineWriter;
import org.qualog.writer.Statement;

/**
 * Writes statements through a line writer, in the form the formats give them. Nothing is written
 * until verbose mode is turned on.
 */
public class Logger {
    private final LineWriter lineWriter;
    private final Formats formats;
    private boolean verbose;

    public Logger(LineWriter lineWriter, Formats formats) {
        this.lineWriter = lineWriter;
        this.formats = formats;
        this.verbose = false;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /**
     * Logs the key and its value. Always returns true.
     */
    public boolean log(String key, Object value) {
        return log(new Statement(new Stack(), "", key, value));
    }

    /**
     * Logs the message. Always returns true.
     */
    public boolean log(String msg) {
        return log(new Statement(new Stack(), "", msg));
    }

    /**
     * Writes the statement when verbose. Always returns true.
     */
    public boolean log(Statement stmt) {
        if (verbose) {
            lineWriter.write(stmt, formats.format(stmt));
        }
        return true;
    }
}
