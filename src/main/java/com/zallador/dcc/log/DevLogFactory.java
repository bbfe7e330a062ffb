/*
 * Builds the development log. It picks a line format and a file name from the correlation ID,
 * opens the file in the log directory through LogFiles, and wires a writer for it into a DevLog.
 * With a correlation ID, lines carry the context ID and location, and one file per ID is appended
 * to. Without an ID, lines carry only the location, and each run writes a UTC-timestamped file.
 */
package com.zallador.dcc.log;

import java.io.File;
import java.io.PrintWriter;
import java.util.Date;

import org.qualog.format.Formats;
import org.qualog.format.LineFormatter;
import org.qualog.writer.LineWriter;

public class DevLogFactory extends LoggerFactory {
    public DevLogFactory(String correlationID) {
        super(correlationID);
    }

    public DevLog createLogger() throws Exception {
        final LineFormatter lineFmt = getLineFormatter();
        final Formats formats = getFormats();
        final String fileName = getLogFileName();
        // getLogFile creates the log directory when it is missing before handing back the file.
        final LogFile logFile = new LogFiles().getLogFile(fileName);
        final File file = logFile.getFile();
        final PrintWriter prtWrt = getPrintWriter(logFile);
        final LineWriter lineWriter = getLineWriter(lineFmt, prtWrt);

        return new DevLog(lineWriter, formats, prtWrt, file);
    }

    public LineFormatter getLineFormatter() {
        final String corrId = getCorrelationID();
        return new LineFormatter(corrId == null ? null : Formats.CONTEXT_ID, Formats.LOCATION);
    }
    
    public String getLogFileName() {
        final String corrId = getCorrelationID();
        // With ID "abc" the name is log-abc.txt; with no ID it is log- followed by a
        // fourteen-digit UTC timestamp.
        return corrId == null ? LogFile.getTimestampName(new Date()) : "log-" + corrId + ".txt";
    }
}
