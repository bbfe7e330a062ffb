/*
 * Line formatter for the user log: lines are prefixed with time, level and correlation ID only
 * when an ID was given.
 */
package com.zallador.dcc.log;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.qualog.format.LineFormatter;
import org.qualog.format.Location;

public class UserLineFormatter extends LineFormatter {
    private final String corrId;
    
    public UserLineFormatter(String corrId) {
        super(null, null);
        this.corrId = corrId;
    }
    
    /**
     * Ignores its corrId and location arguments and uses the constructor's ID. With no ID the line
     * is returned as it is. Otherwise, local time, "INFO" and the ID are padded or truncated to
     * 30, 5 and 10 columns ahead of the line.
     */
    public String format(String corrId, Location location, String line) {
        final ZonedDateTime now = ZonedDateTime.now();
        final String time = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH-mm-ss.SSS zz"));
        final String level = "INFO";
        String fmt = "%-30.30s %-5.5s #%-10.10s %s"; 
        return this.corrId == null ? line : String.format(fmt, time, level, this.corrId, line);
    }
}
