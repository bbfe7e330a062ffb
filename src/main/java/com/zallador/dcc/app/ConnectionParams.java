/*
 * Holds one connection's name, password, database type text and url, all set once in the
 * constructor and exposed only through getters. No value is checked, so any of them may be null.
 */
package com.zallador.dcc.app;

public class ConnectionParams {

    private final String name;
    private final String password;
    /**
     * Kept as raw text rather than as a DBMSType.
     */
    private final String dbType;
    private final String url;
    
    public ConnectionParams(String name, String password, String dbType, String url) {
        this.name = name;
        this.password = password;
        this.dbType = dbType;
        this.url = url;
    }

    public String getName() {
        return this.name;
    }

    public String getPassword() {
        return this.password;
    }

    public String getDbType() {
        return this.dbType;
    }

    public String getUrl() {
        return this.url;
    }

    public String toString() {
        return "name: " + this.name + "; password: " + this.password + "; dbType: " + this.dbType + "url: " + this.url; 
    }
}
