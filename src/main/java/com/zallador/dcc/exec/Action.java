/*
 * Base class for actions run over a set of components. It holds the DBMS, component set, target
 * version, script substitutions and environment, plus an optional resume point made of a script
 * name and a section number. execute passes the action to ComponentSet.execute. process prints a
 * header for one component, hands the component to the subclass's processComponent, closes the
 * connection and prints a completion status. Subclasses choose which components take part through
 * componentIncluded, and whether the tracker is included through includeTracker.
 */
package com.zallador.dcc.exec;

import com.zallador.dcc.comp.Component;
import com.zallador.dcc.comp.ComponentSet;
import com.zallador.dcc.comp.ScriptDirectory;
import com.zallador.dcc.db.Connection;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.db.DBMSType;
import com.zallador.dcc.db.Reporter;
import com.zallador.dcc.sql.ScriptSubstitutions;
import com.zallador.dcc.version.DCCVersion;

public abstract class Action { 
    private final DBMS db;
    private final DCCVersion version;
    private final ScriptSubstitutions substitutions;
    private final Env environment;
    private final ComponentSet componentSet;
    /**
     * Not final, unlike the other fields, so that clearResumePoint can drop the resume point in
     * the middle of a run.
     */
    private String script;
    private Integer sectionNumber;

    public Action(DBMS db, ComponentSet componentSet, DCCVersion version, ScriptSubstitutions subs, Env environment) {
      this(db, componentSet, version, subs, environment, null, null);
    }

    public Action(DBMS db, ComponentSet componentSet, DCCVersion version, ScriptSubstitutions subs, Env environment, 
                  final String script, final Integer sectionNumber) {
        this.db = db;
        this.componentSet = componentSet;
        this.version = version;
        this.substitutions = subs;
        this.environment = environment;
        this.script = script;
        this.sectionNumber = sectionNumber;
    }

    public DBMS getDBMS() {
        return db;
    }

    public DBMSType getDBMSType() {
        return this.db.getDatabaseType();
    }

    public DCCVersion getVersion() {
        return this.version;
    }

    public ScriptSubstitutions getSubstitutions() {
        return substitutions;
    }

    public Env getEnvironment() {
      return environment;
    }

    public ComponentSet getComponentSet() {
        return componentSet;
    }

    public String getScript() {
      return script;
    }

    public Integer getSectionNumber() {
      return sectionNumber;
    }

    public abstract void processComponent(Component comp, Connection conn, Reporter reporter, ScriptDirectory scriptDir);

    public void execute(Reporter reporter) {
        this.componentSet.execute(this, reporter);
    }

    public void process(Component comp, Connection conn, Reporter reporter) {
        // Passes a null product code, so the script directory is looked up by component name
        // alone.
        ScriptDirectory scriptDir = environment.getScriptDir(null, comp.getName());

        // Strips the first "Action" and lowercases the rest, so CreateAction prints "create" and
        // MigrateAction prints "migrate".
        final String actionName = this.getClass().getSimpleName().replaceFirst("Action", "").toLowerCase();

        writeLine(2, "action", actionName);
        writeLine(2, "component", comp.getName());
        writeLine(2, "version", version);
        // The connection is closed as soon as processComponent returns, so it serves only this one
        // component.
        processComponent(comp, conn, reporter, scriptDir);
        conn.close();

        writeLine(2, "status", "complete");
    }

    public boolean includeTracker() {
        return true;
    }

    public boolean componentIncluded(Component component, Connection connection) {
        return true;
    }

    /**
     * Both parts must be set; a script without a section number counts as a fresh run.
     */
    public boolean isResume() {
      return this.script != null && this.sectionNumber != null;
    }

    /**
     * Called once the failed script is reached: the rest of the run goes on as a fresh run.
     */
    public void clearResumePoint() {
      this.script = null;
      this.sectionNumber = null;
    }

    public void writeLine(final String msg) {
      environment.writeLine(msg);
    } 

    /**
     * Pads with indent spaces by formatting an empty string as "%<indent>s". The indent must be at
     * least 1, since Formatter rejects "%0s".
     */
    public void writeLine(final int indent, final String str) {
      String msg = String.format("%" + indent + "s%s", "", str);
      environment.writeLine(msg);
    }

    /**
     * A width of 17 - indent keeps the colon in the same column for any indent: with indent 2 the
     * key is padded to 15, so ": " always follows 17 characters. The indent must therefore lie
     * between 1 and 16.
     */
    public void writeLine(final int indent, final String key, final Object value) {
      writeLine(indent, key, 17 - indent, value);
    }

    /**
     * Longer keys are padded but never cut. The value must not be null, because toString is called
     * on it.
     */
    public void writeLine(final int indent, final String key, final int width, final Object value) {
      String msg = String.format("%" + indent + "s%-" + width + "s: %s",
                                 "", key, value.toString());
      environment.writeLine(msg);
    } 
}
