/*
 * Qualog logger that also keeps the print writer and file behind it, so the writer can be closed
 * and the file located. Verbose mode is switched on in the constructor.
 */
package com.zallador.dcc.log;

import java.io.File;
import java.io.PrintWriter;

import org.qualog.format.Formats;
import org.qualog.writer.LineWriter;

/**
  A logging class.
 */
public class Logger extends org.qualog.Logger {
    private final PrintWriter printWriter;
    private final File file;

    public Logger(LineWriter lineWriter, Formats formats, PrintWriter printWriter, File file) {
        super(lineWriter, formats);
        this.printWriter = printWriter;
        this.file = file;
        setVerbose(true);
    }

    /**
     * A null writer is skipped, and any exception on close is swallowed so shutdown carries on.
     */
    public void close() {
        if (printWriter != null) {
            try {
                printWriter.close();
            }
            catch (Exception exc) {}
        }
    }

    public File getFile() {
        return file;
    }
}
