package com.zallador.dcc.gui;

/**
 * Represents a database type and default database URL.
 */
public enum DbType {
    DB2("DB2", "jdbc:wm:db2://<server>:<50000|port>;databaseName=<value>" +
        "[;<option>=<value>...]"),
    MYSQL_EE("MySQL Enterprise Edition", "jdbc:wm:mysql://<server>:<3306|" +
             "port>;databaseName=<value>[;<option>=<value>...]"),
    MYSQL_CE("MySQL Community Edition",
             "jdbc:mysql://<server>:<3306|port>/databaseName"),
    ORACLE("Oracle", "jdbc:wm:oracle://<server>:<1521|port>;serviceName=" +
           "<value>[;<option>=<value>...]"),
    POSTGRESQL("PostgreSQL", "jdbc:wm:postgresql://hostname:[port]" +
               "[;property=value[;...]]"),
    SQL_SERVER("SQL Server", "jdbc:wm:sqlserver://<server>:<1433|port>;" +
               "databaseName=<value>[;<option>=<value>...]"),
    TIBERO("Tibero", "jdbc:tibero:thin:@<host>:<8629|port>:<dbname>");

    //
    // Instance data.
    //

    private final String name;
    private final String url;

    /**
     * Returns the database type for the given name, or null if not found.
     *
     * @param name the database name
     *
     * @return the database type or null
     */
    public static DbType forName(String name) {
        // Linear search over the constants; the name is the display name, not the constant name,
        // and matching is case-sensitive.
        for (DbType dbType : values()) {
            if (dbType.getName().equals(name)) {
                return dbType;
            }
        }

        // Callers must handle null for names such as a custom saved type.
        return null;
    }

    //
    // Constructors
    //

    private DbType(String name, String url) {
        this.name = name;
        this.url = url;
    }

    //
    // Actions
    //

    /**
     * Returns the database name.
     *
     * @return the name
     */
    public String getName() { return name; }

    /**
     * Returns the database URL.
     *
     * @return the URL
     */
    public String getUrl() { return url; }
}
