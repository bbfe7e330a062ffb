/*
 * Log event that names Pair's first element as its type and the second as its value, for example
 * type "error" with value "12".
 */
package com.zallador.dcc.log;

import org.incava.ijdk.tuple.Pair;

public class Event extends Pair<String, String> {
    public static Event of(String type, String value) {
        return new Event(type, value);
    }
    
    public Event(String type, String value) {
        super(type, value);
    }

    public String getType() {
        return this.first();
    }
    
    @Override
    public String getValue() {
        return this.second();
    }
}
