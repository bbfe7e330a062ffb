package com.zallador.dcc.log;

import java.io.File;
import java.io.PrintWriter;

import org.qualog.format.Formats;
import org.qualog.writer.LineWriter;

/**
 * Logs user messages to a ... console.
 */
public class UserConsoleLog extends UserLog {
    public UserConsoleLog(LineWriter lineWriter, Formats formats, PrintWriter printWriter, File file) {
        super(lineWriter, formats, printWriter, file);
    }
    
    /**
     * UserLog echoes each message to standard output, so it is printed once on the console.
     */
    @Override
    public boolean log(String key, Object value) {
        return super.log(key, value);
    }

    @Override
    public boolean log(String msg) {
        return super.log(msg);
    }
}
