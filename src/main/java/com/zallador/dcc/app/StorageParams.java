/*
 * Holds the admin name and password plus the tablespace directory and database name. Parameters
 * uses the first two as admin credentials and the other two for the &tablespacedir and &dbname
 * script placeholders, and toString joins all four fields into one semicolon-separated line.
 */
package com.zallador.dcc.app;

public class StorageParams {

    private final String name;
    private final String password;
    private final String directory;
    private final String dbName;

    public StorageParams(String name, String password, String directory, String dbName) {
        this.name = name;
        this.password = password;
        this.directory = directory;
        this.dbName = dbName;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getDirectory() {
        return directory;
    }

    public String getDatabaseName() {
        return dbName;
    }

    @Override
    public String toString() {
        return "name: " + name + "; password: " + password + "; directory: " + directory + "; dbName: " + dbName;
    }

}
