/*
 * Builds the user log, either on a dcc*.log file in the log directory or on a writer the caller
 * supplies. The correlation ID sets the file name, whether the file is appended to, and the line
 * prefix.
 */
package com.zallador.dcc.log;

import java.io.File;
import java.io.PrintWriter;

import org.qualog.format.Formats;
import org.qualog.format.LineFormatter;
import org.qualog.writer.LineWriter;

public class UserLogFactory extends LoggerFactory {
    public UserLogFactory(String correlationID) {
        super(correlationID);
    }

    public UserLog createLogger() throws Exception {
        final LineFormatter lineFmt = getLineFormatter();
        final Formats formats = getFormats();
        final String fileName = getLogFileName();
        final LogFile logFile = new LogFiles().getLogFile(fileName);
        final File file = logFile.getFile();
        final PrintWriter prtWrt = getPrintWriter(logFile);
        final LineWriter lineWriter = getLineWriter(lineFmt, prtWrt);

        return new UserLog(lineWriter, formats, prtWrt, file);
    }

    /**
     * Uses the caller's writer, so no file is opened, no directory is created, and the logger's
     * file is null.
     */
    public UserLog createLogger(PrintWriter prtWrt) throws Exception {
        final LineFormatter lineFmt = getLineFormatter();
        final Formats formats = getFormats();
        final LineWriter lineWriter = getLineWriter(lineFmt, prtWrt);

        return new UserLog(lineWriter, formats, prtWrt, null);
    }

    public LineFormatter getLineFormatter() {
        final String corrId = getCorrelationID();
        return new UserLineFormatter(corrId);
    }

    public String getLogFileName() {
        final String corrId = getCorrelationID();
        return "dcc" + (corrId == null ? "" : "-" + corrId) + ".log";
    }
}
