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
     * Echoes to standard output, and UserLog does the same again, so each message is printed twice
     * on the console.
     */
    @Override
    public boolean log(String key, Object value) {
        System.out.println(key + ": " + value);
        return super.log(key, value);
    }

    @Override
    public boolean log(String msg) {
        System.out.println(msg);
        return super.log(msg);
    }
}
