/*
 * Holds a marked batch as a list of statements, which execute sends in list order with one
 * executeBatch call each. SqlBatchFactory builds it with one joined statement per element.
 */
package com.zallador.dcc.sql;

import com.zallador.dcc.db.Connection;
import com.zallador.dcc.log.Logs;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;

public class SqlBatch extends SqlSection {
    private final Array<StringArray> sections;

    public SqlBatch(Array<StringArray> sections) {
        this.sections = sections;
    }
    
    public SqlBatch(StringArray... sections) {
        this.sections = Array.of(sections);
    }
    
    @Override
    public Boolean isBatch() {
        return true;
    }
    
    public Array<StringArray> getSections() {
        return sections;
    }
    
    @Override
    public String toString() {
        return sections.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Delegates to the typed overload, which compares the statement lists.
        return obj instanceof SqlBatch && equals((SqlBatch)obj);
    }

    public boolean equals(SqlBatch other) {
        return this == other || sections.equals(other.sections);
    }

    @Override
    public int hashCode() {
        // A null list, possible through the first constructor, hashes to 0.
        return sections == null? 0 : sections.hashCode();
    }
    
    @Override
    public void execute(Connection conn) {
        Logs.devLog("conn", conn);
        for (StringArray section : sections) {
            if (logVerbose) { Logs.devLog("sql", section.join("\n")); }
            conn.executeBatch(section);
        }
    }
    
    /**
     * Logs the whole batch once per statement, followed by that statement.
     */
    public void show() {
        for (StringArray section : sections) {
            Logs.devLog("this", this);
            Logs.devLog("section", section);
        }
    }    
}
