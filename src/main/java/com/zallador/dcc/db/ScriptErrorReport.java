/*
 * Error report that also records the script name and section number where the exception occurred.
 */
package com.zallador.dcc.db;

import java.io.Serializable;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Hash;

public class ScriptErrorReport extends ErrorReport {
    private final String script;
    private final int section;

    public ScriptErrorReport(String script, int section, Exception ex) {
        super(ex);
        this.script = script;
        this.section = section;
    }

    public String getScript() {
        return script;
    }

    public int getSection() {
        return section;
    }

    /**
     * Appends both fields after the base text: script "a.sql" with section 3 gives "<base>, a.sql,
     * 3".
     */
    public String toString() {
        return super.toString() + ", " 
            + Array.<Serializable>of(script, section).join(", ");
    }

    /**
     * Holds only script and section; it does not merge in values from the base report.
     */
    public Hash<String, Object> getValues() {
        return Hash.<String, Object>of("script", script, "section", section);
    }
}
