/*
 * Core component with the fixed identifier "Storage"/"STR" and no tracking for any action type.
 * Its script runs go through Component.executeScript with verbose SQL section logging switched off
 * for their duration.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.db.Connection;
import com.zallador.dcc.db.Reporter;
import com.zallador.dcc.exec.Action;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.sql.SqlSection;

import org.incava.ijdk.collect.StringArray;

/**
   The storage component holds the common scripts; it has no tracking
   of its own.
 */
public class StorageComponent extends Component {
    /**
     * NAME and SHORT_NAME are also matched by ComponentsFactory.isCoreComponent, which keeps
     * storage out of the general component list.
     */
    public static String NAME = "Storage";
    public static String SHORT_NAME = "STR";
    /**
     * Built once, when the class is initialised, from the values NAME and SHORT_NAME have at that
     * moment; later assignments to them do not change NAMES.
     */
    public static StringArray NAMES = StringArray.of(NAME, SHORT_NAME);
    
    public StorageComponent(Identifier identifier, ComponentVersions compVersions) {
        super(identifier, compVersions);
    }

    public StorageComponent(ComponentVersions compVersions) {
        super(new Identifier(NAME, SHORT_NAME), compVersions);
    }

    /**
     * Returns false for every action type.
     */
    public boolean hasTracking(ActionType actionType) {
        return false;
    }

    /**
       Executes the script with verbose SQL logging turned off.
     */
    public void executeScript(ExecScript script, Action action, Connection connection, Reporter reporter, Integer startingSection, boolean stopOnError) {
        Logs.devLog("script", script);
        // SqlSection.logVerbose is a static flag, so it is saved and put back afterwards. The
        // restore runs only after a normal return; if super.executeScript throws, the flag stays
        // false.
        boolean origLogVerbose = SqlSection.logVerbose;
        SqlSection.logVerbose = false;
        super.executeScript(script, action, connection, reporter, startingSection, stopOnError);
        SqlSection.logVerbose = origLogVerbose;
    }
}
