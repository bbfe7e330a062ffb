/*
 * Pairs an event type with a value, stored as the first and second elements of a Pair.
 */
package com.zallador.dcc.app;

import org.incava.ijdk.tuple.Pair;

public class Event extends Pair<String, String> {

    public Event(String eventType, String value) {
        super(eventType, value);
    }

    public String getEventType() {
        return first();
    }

    public String getValue() {
        return second();
    }
    
}
