/*
 * Creates the dev and user loggers for one correlation ID by delegating to DevLogFactory and
 * UserLogFactory. Those factories subclass this one and reuse its shared parts: the line writer,
 * the message format and the file writer. The correlation ID is handed to every line writer and
 * decides whether log files are appended to or overwritten.
 */
package com.zallador.dcc.log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

import org.qualog.format.Formats;
import org.qualog.format.LineFormatter;
import org.qualog.format.MessageFormatter;
import org.qualog.writer.LineWriter;

public class LoggerFactory {
    private final String correlationID;

    public LoggerFactory(String correlationID) {
        this.correlationID = correlationID;
    }

    public DevLog createDevLog() throws Exception {
        final DevLogFactory dlf = new DevLogFactory(correlationID);
        return dlf.createLogger();
    }

    public Logger createUserLog() throws Exception {
        final UserLogFactory ulf = new UserLogFactory(correlationID);
        return ulf.createLogger();
    }

    protected LineWriter getLineWriter(LineFormatter lf, PrintWriter pw) {
        return new LineWriter(correlationID, lf, pw);
    }

    protected Formats getFormats() {
        // Keys are padded or truncated to 30 columns before ": value", so key "resumePoint" is
        // followed by 19 spaces.
        return new Formats(null, null, Formats.LINE, new MessageFormatter("%-30.30s: %s", "%s"));
    }

    /**
       Returns a writer that appends to the given file if a correlation ID is set, and overwrites otherwise.
     */
    protected PrintWriter getPrintWriter(LogFile logFile) throws Exception {
        final boolean append = correlationID != null;
        final File file = logFile.getFile();
        // With auto-flush, println, printf and format write through to the file at once.
        final boolean autoFlush = true;
        return new PrintWriter(new FileWriter(file, append), autoFlush);
    }

    protected String getCorrelationID() {
        return correlationID;
    }
}
