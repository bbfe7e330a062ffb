/*
 * Base report whose getValues returns an empty hash; ScriptErrorReport overrides it with its own
 * fields.
 */
package com.zallador.dcc.db;

import org.incava.ijdk.collect.Hash;

public class Report {
    public Hash<String, Object> getValues() {
        return Hash.<String, Object>empty();
    }
}
