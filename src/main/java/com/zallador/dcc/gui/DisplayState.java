/*
 * Answers, for one action and database type pair, which storage and tablespace options the panes
 * should offer and which label texts they show. Each predicate compares the two stored values
 * against fixed lists through isAction or isType using equals, so both values must be non-null
 * before any query. The values are set once in the constructor and never change.
 */
package com.zallador.dcc.gui;

import com.zallador.dcc.comp.ActionType;
import com.zallador.dcc.db.DBMSType;

/**
 * Collects the state behind the pane display enabling.
 */
public class DisplayState {

    //
    // Instance data
    //

    private final ActionType action;
    private final DBMSType databaseType;

    //
    // Constructors
    //

    /**
     * Creates a new DisplayState with the given action type and database type.
     *
     * @param action the action type
     * @param databaseType the database type
     */
    public DisplayState(ActionType action, DBMSType databaseType) {
        this.action = action;
        this.databaseType = databaseType;
    }

    //
    // Access
    //

    /**
     * Returns the action.
     *
     * @return the action
     */
    public ActionType getAction() { return action; }

    /**
     * Returns the database type.
     *
     * @return the database type
     */
    public DBMSType getDatabaseType() { return databaseType; }

    //
    // State
    //

    public boolean isCatalog() { return isAction(ActionType.CATALOG); }
    public boolean isMigrate() { return isAction(ActionType.MIGRATE); }
    public boolean isRecreate() { return isAction(ActionType.RECREATE); }
    public boolean isDrop() { return isAction(ActionType.DROP); }

    /**
     * True only for the CREATE action combined with one of these five types. Any other action, or
     * a type outside the list, gives false.
     */
    public boolean isStorageSupported() {
        return isAction(ActionType.CREATE) &&
               isType(DBMSType.SQL_SERVER, DBMSType.MYSQL, DBMSType.ORACLE, DBMSType.TIBERO,
                      DBMSType.DB2);
    }

    public boolean areTablespaceNamesSupported() {
        return isType(DBMSType.ORACLE, DBMSType.TIBERO, DBMSType.DB2);
    }

    public boolean hasDatabaseName() {
        return isType(DBMSType.SQL_SERVER, DBMSType.MYSQL);
    }

    /**
     * Only DB2 offers the blob and buffer-pool name fields.
     */
    public boolean areBlobBufferSupported() {
        return isType(DBMSType.DB2);
    }

    public boolean areIndexDataSupported() {
        return isType(DBMSType.ORACLE, DBMSType.TIBERO, DBMSType.DB2);
    }

    //
    // Helpers
    //

    private boolean isAction(ActionType value) {
        // Called on the stored action, so a null action throws when any action predicate is
        // queried.
        return action.equals(value);
    }

    /**
     * SQL Server and MySQL take a database name in this field; every other type takes a directory.
     */
    public String getLocationLabel() {
        return isType(DBMSType.SQL_SERVER, DBMSType.MYSQL) ? "Database name" :
               "Tablespace directory";
    }

    public String getTablespaceLabel() {
        return isType(DBMSType.ORACLE, DBMSType.TIBERO)
                          ? "Use custom tablespace names"
                          : "Use custom buffer pool and tablespace names";
    }

    /**
     * The checks run in order. DB2 gets the OS-user wording, and types that are neither SQL
     * Server, MySQL nor DB2 fall through to the last text.
     */
    public String getStorageLabel() {
        if (isType(DBMSType.SQL_SERVER, DBMSType.MYSQL)) return "Create database and database user";
        if (isType(DBMSType.DB2)) return "Create tablespaces and grant permissions to OS user";
        return "Create tablespaces and database user";
    }

    /**
     * Linear scan over the given types; an empty argument list returns false.
     */
    private boolean isType(DBMSType... types) {
        for (DBMSType type : types) {
            if (databaseType.equals(type)) return true;
        }
        return false;
    }
}
