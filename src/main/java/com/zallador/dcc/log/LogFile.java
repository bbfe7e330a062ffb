/*
 * A File in the log directory, named either directly or from a UTC timestamp, that can read its
 * own lines back.
 */
package com.zallador.dcc.log;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.incava.ijdk.collect.StringArray;

public class LogFile extends File {
    public static String getTimestampName(Date date) {
        // UTC keeps names independent of the host zone. The digits run from year down to second,
        // so timestamp names sort in time order.
        final DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");    // year month day hour min sec
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        
        return "log-" + df.format(date) + ".txt";
    }
    
    public LogFile(File logDir, Date date) {
        this(logDir, getTimestampName(date));
    }

    public LogFile(File logDir, String fileName) {
        super(logDir, fileName);
    }

    public StringArray readLines() {
        return StringArray.from(this);
    }

    /**
     * Returns the object itself, since it already is a File.
     */
    public File getFile() {
        return this;
    }
}
