/*
 * A script whose lines come from a file. Both the name used in reports and toString are the
 * pathname's string form.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.fs.Directory;
import com.zallador.dcc.fs.Pathname;

import java.io.File;

import org.incava.ijdk.collect.StringArray;

/**
   Executes a script file.
 */
public class ScriptFile extends Script {
    private final Pathname pathname;

    /**
     * path and fileName are joined with the platform separator, then handled as a full name.
     */
    public ScriptFile(String path, String fileName) {
        this(new File(path, fileName).toString());
    }

    public ScriptFile(String fullName) {
        this.pathname = new Pathname(fullName);
    }

    public ScriptFile(Directory dir, String fileName) {
        this.pathname = new Pathname(dir, fileName);
    }

    /**
     * Reads the file on every call, so each execution picks up the current contents.
     */
    public StringArray readLines() {
        return new StringArray(pathname.readLines());
    }

    public String toString() {
        return String.valueOf(pathname);
    }

    public String getName() {
        return String.valueOf(pathname);
    }
}
