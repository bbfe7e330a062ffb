/*
 * Logger for user-facing messages. Each message is echoed to standard output and then written
 * through the base logger. The static helpers give the same line formatter and file name that
 * UserLogFactory uses.
 */
package com.zallador.dcc.log;

import java.io.File;
import java.io.PrintWriter;

import org.qualog.format.Formats;
import org.qualog.format.LineFormatter;
import org.qualog.writer.LineWriter;

/**
 * Logs user messages to a ... console.
 */
public class UserLog extends Logger {
    public static LineFormatter getLineFormatter(String corrId) {
        return new UserLineFormatter(corrId);
    }

    public static String getLogFileName(String corrId) {
        // Correlation ID "abc" gives dcc-abc.log; no ID gives dcc.log.
        return "dcc" + (corrId == null ? "" : "-" + corrId) + ".log";
    }
    
    public UserLog(LineWriter lineWriter, Formats formats, PrintWriter printWriter, File file) {
        super(lineWriter, formats, printWriter, file);
    }
    
    @Override
    public boolean log(String key, Object value) {
        // The console copy shows key and value unpadded, while the logged copy goes through the
        // padded message format.
        System.out.println(key + ": " + value);
        return super.log(key, value);
    }

    @Override
    public boolean log(String msg) {
        System.out.println(msg);
        return super.log(msg);
    }
}
