/*
 * Holds the process-wide dev and user loggers in static fields. init creates both for a
 * correlation ID and then prunes old log files; close releases them; the devLog and userLog
 * helpers forward to them. Before init, or after close, the helpers do nothing and return true, so
 * code can log at any time.
 */
package com.zallador.dcc.log;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
   Our logging class, just wraps utility logs.
 */
public class Logs {
    public static Logger dev = null;
    public static Logger user = null;

    public static void init(String correlationId) {
        final LoggerFactory factory = new LoggerFactory(correlationId);
        
        try {
            dev = factory.createDevLog();
            user = factory.createUserLog();

            String logDirName = System.getProperty("log.dir", "./logs");
            File logDir = new File(logDirName);

            if (logDir.exists()) {
                // Sorted newest first by last-modified time, so the most recently written files
                // fall within the kept count.
                File[] files = logDir.listFiles();

                // descending lastModified time; keep the first $log.files.maximum
                Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
                String maxStr = System.getProperty("log.files.maximum", "50");
                // A non-numeric value throws NumberFormatException, which is rethrown below as a
                // RuntimeException.
                Integer max = Integer.valueOf(maxStr);

                // Entries past the first max in that order are deleted only if named log-. Other
                // files, such as dcc*.log, count toward the limit but are kept. With 53 entries
                // and max 50, indices 50 to 52 are checked.
                for (Integer i = max ; i < files.length ; ++i) {
                    File file = files[i];
                    if (file.getName().startsWith("log-")) {
                        file.delete();
                    }
                }
            }
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void close() {
        // Resetting to null makes later log calls no-ops and lets init run again.
        if (dev != null) {
            dev.close();
            dev = null;
        }
        
        if (user != null) {
            user.close();
            user = null;
        }
    }

    public static boolean devLog(String msg) {
        return dev == null ? true : dev.log(msg);
    }

    public static boolean userLog(String msg) {
        return user == null ? true : user.log(msg);
    }

    public static boolean devLog(String name, Object obj) {
        return dev == null ? true : dev.log(name, obj);
    }

    public static boolean userLog(String name, Object obj) {
        return user == null ? true : user.log(name, obj);
    }
}
