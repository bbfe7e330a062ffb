/*
 * Finds the log directory from the log.dir system property, defaulting to ./logs. It hands out
 * LogFile objects in that directory and scans existing log-*.txt files for the script and line
 * where the latest error occurred.
 */
package com.zallador.dcc.log;

import java.io.File;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;
import org.incava.ijdk.tuple.Pair;

public class LogFiles {
    private final File logDir;

    public LogFiles() {
        String logDirName = System.getProperty("log.dir", "./logs");
        logDir = new File(logDirName);
    }

    public LogFile getLogFile(String fileName) throws Exception {
        checkLogDir();
        return new LogFile(logDir, fileName);
    }

    /**
     * Visits files in descending name order, which for timestamp names means newest first. It
     * returns the first non-null latest-error pair found. It returns null if the directory is
     * absent or no file records an error after a script event.
     */
    public Pair<String, Integer> getResumePoint() {
        if (!logDir.exists()) {
            return null;
        }
        
        File[] files = logDir.listFiles();
        Array<File> fileArray = Array.of(files);
        for (File it : fileArray.sorted().reverse()) {
            // Filters out other files, such as the dcc*.log user logs.
            if (it.getName().startsWith("log-") && it.getName().endsWith(".txt")) {
                Logs.devLog("it", it);

                final StringArray lines = StringArray.from(it);
                if (lines != null) {
                    final LogLines logLines = new LogLines(lines);
                    if (logLines != null) {
                        Pair<String, Integer> resumePoint = logLines.getLatestError();
                        Logs.devLog("resumePoint", resumePoint);
                        if (resumePoint != null) {
                            return resumePoint;
                        }
                    }
                }
            }
        }
        Logs.devLog("this", this);
        return null;
    }

    private void checkLogDir() throws Exception {
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
    }
}
