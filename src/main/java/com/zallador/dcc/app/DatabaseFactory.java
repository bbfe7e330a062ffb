/*
 * Turns the dbms, url and credential parameters into a DBMS. It checks, in order, that dbms is
 * given, that it names a known DBMSType, and that url is given; each failure raises a
 * RuntimeException. getType only parses dbms and checks nothing.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.comp.ActionType;
import com.zallador.dcc.db.Credentials;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.db.DBMSFactory;
import com.zallador.dcc.db.DBMSType;

public class DatabaseFactory {

    private final Parameters params;
    
    public DatabaseFactory(Parameters params) {
        this.params = params;
    }

    public DBMS getDBMS(ActionType actionType) {
        return getDBMS(actionType.toString());
    }
    
    /**
     * actionName is used only in messages. For example, if dbms is valid but url is missing and
     * the action is named X, the message is "action 'X' requires option --url".
     */
    public DBMS getDBMS(String actionName) {
        String dbType = this.params.getDbms();

        if (dbType == null) {
            throw new RuntimeException("action '" + actionName + "' requires option --dbms");
        }

        DBMSType dbms = DBMSType.fromString(dbType);
        if (dbms == null) {
            throw new RuntimeException("database type '" + dbType + "' is invalid. Must be one of: " + DBMSType.asList().join(", "));
        }

        String url = this.params.getUrl();
        
        if (url == null) {
            throw new RuntimeException("action '" + actionName + "' requires option --url");
        }

        Credentials userCredentials = this.params.getUserCredentials();
        Credentials adminCredentials = this.params.getAdminCredentials();

        DBMSFactory df = new DBMSFactory();
        return df.create(dbms, url, userCredentials, adminCredentials);
    }

    public DBMSType getType() {
        String dbType = this.params.getDbms();
        return DBMSType.fromString(dbType);
    }
    
}
