/*
 * Community edition. It uses the driver class in COMMUNITY_DRIVER_5 and never unlocks connections.
 * It finds the database name in the last path segment of the URL, and swaps the storage name into
 * that segment, instead of using a databaseName property.
 */
package com.zallador.dcc.db;

public class MySqlCE extends MySql {
    public static final String COMMUNITY_DRIVER_5 = "com.mysql.jdbc.Driver";
    public static final String COMMUNITY_DRIVER_8 = "com.mysql.cj.jdbc.Driver";

    public MySqlCE(String url, Credentials userCredentials, Credentials adminCredentials) {
        super(url, userCredentials, adminCredentials);
    }

    public String getDriverName() {
        return COMMUNITY_DRIVER_5;
    }

    public boolean unlockConnection() {
        return false;
    }

    public String getUrlForStorage() {
        String url = getUrl();
        if (url == null) {
            return null;
        }
        else {
            String name = getStorageName();
            if (name == null) {
                return url;
            }
            else {
                // replaces the database path segment with the storage name
                return url.replaceFirst("(.*/)([^\\?]*)", "$1" + name);
            }
        }
    }

    public String getName() {
        String url = getUrl();
        return (url == null)
                    ? null
                    : url.replaceFirst(".*/([^\\?]*)", "$1");
    }
}
