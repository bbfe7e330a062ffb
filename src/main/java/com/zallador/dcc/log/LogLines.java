package com.zallador.dcc.log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;
import org.incava.ijdk.tuple.Pair;

/**
 * Extracts event markers from log lines of the form "==== type : value".
 */
public class LogLines {
    private final Array<Event> events = Array.empty();

    public LogLines(StringArray lines) {
        // Only the listed types are captured. Anything may come before the marker, and the value
        // is the rest of the line.
        final String re = ".*==== (script|start|complete|error|action)\\s*:\\s*(.*)";
        Pattern pat = Pattern.compile(re);
        for (String line : lines) {
            Matcher md = pat.matcher(line);
            if (md.matches()) {
                final Event event = Event.of(md.group(1), md.group(2));
                events.add(event);
            }
        }
    }

    public Event getEvent(int idx) {
        return events.get(idx);
    }

    public int getEventCount() {
        return events.size();
    }

    /**
     * Retrieve the latest error's script filename, line number.
     */
    public Pair<String, Integer> getLatestError() {
        Event scriptEvent = null;
        Pair<String, Integer> latest = null;
        for (Event event : events) {
            Logs.devLog("event", event);
            final String type = event.getType();
            if (type.equals("error")) {
                // An error that comes before any script event is passed over; a later error, as
                // in a log appended to by several runs, replaces an earlier one.
                latest = scriptEvent == null ? latest : Pair.of(scriptEvent.getValue(), Integer.valueOf(event.getValue()));
            }
            else if (type.equals("script")) {
                scriptEvent = event;
            }
        }
        
        return latest;
    }
}
