/*
 * UserLog with no file behind it, which writes to the PrintWriter it is given while still echoing
 * to standard output.
 */
package com.zallador.dcc.log;

import java.io.PrintWriter;

import org.qualog.format.Formats;
import org.qualog.writer.LineWriter;

/**
 * Logs user messages to a PrintWriter.
 */
public class UserWriterLog extends UserLog {    
    public UserWriterLog(LineWriter lineWriter, Formats formats, PrintWriter printWriter) {
        super(lineWriter, formats, printWriter, null);
    }
}
