/*
 * Report that wraps a failure. Both its text and the error.message entry it adds to the inherited
 * values come from the exception's message.
 */
package com.zallador.dcc.db;

import org.incava.ijdk.collect.Hash;

public class ErrorReport extends Report {
    private final Exception exception;

    public ErrorReport(Exception ex) {
        exception = ex;
    }

    public Exception getException() {
        return exception;
    }

    public String toString() {
        return exception.getMessage();
    }

    public Hash<String, Object> getValues() {
        Hash<String, Object> values = super.getValues();
        values.put("error.message", exception.getMessage());
        return values;
    }
}
