/*
 * Development logger whose two log overrides wrap each call in a DevStatement, built from a newly
 * captured Stack and an empty context ID. That way the reported location is the first frame
 * outside the logging classes. Plain messages get a "msg: " prefix.
 */
package com.zallador.dcc.log;

import java.io.File;
import java.io.PrintWriter;

import org.qualog.format.Formats;
import org.qualog.util.Stack;
import org.qualog.writer.LineWriter;
import org.qualog.writer.Statement;

public class DevLog extends Logger {
    public DevLog(LineWriter lineWriter, Formats formats, PrintWriter printWriter, File file) {
        super(lineWriter, formats, printWriter, file);
    }
    
    @Override
    public boolean log(String key, Object value) {
        final Stack stack = new Stack();
        final Statement stmt = new DevStatement(stack, "", key, value);
        return log(stmt);
    }

    @Override
    public boolean log(String msg) {
        final Stack stack = new Stack();
        final Statement stmt = new DevStatement(stack, "", "msg: " + msg);
        return log(stmt);
    }
}
