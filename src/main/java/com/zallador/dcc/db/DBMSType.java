/*
 * Database types, each with alias names used to turn user input into a type.
 */
package com.zallador.dcc.db;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;

public enum DBMSType {
    DB2_I ("DB2AUX"),
    DB2   ("DB2UDB", "DB2_LUW"),
    DERBY,
    MYSQL ("mysqlee", "mysqlce", "mysqlc", "MySQL Community Edition", "MySQL Enterprise Edition"),
    ORACLE,
    POSTGRESQL ("POSTGRES", "PGSQL"),
    SQL_SERVER ("MSSQL", "SQL Server"),
    SYBASE,
    TIBERO;

    private final Array<String> aliases;

    /**
     * The constant's own name is appended to its aliases, so DERBY, which has no explicit alias,
     * still matches derby.
     */
    private DBMSType(String... names) {
        aliases = Array.of(names);
        aliases.add(name());
    }

    public static Array<DBMSType> asList() {
        return new Array<DBMSType>(DBMSType.values());
    }

    public static DBMSType of(String str) {
        return fromString(str);
    }

    public static DBMSType fromString(String str) {
        if (str != null) {
            String dbmsName = str.replaceAll("_", "");
            for (DBMSType dt : DBMSType.values()) {
                for (String alias : dt.aliases) {
                    // The input matches a type if it equals an alias in any letter case, or if the
                    // two are equal once underscores are removed from both. For example, SQLSERVER
                    // matches SQL_SERVER and DB2LUW matches the DB2_LUW alias of DB2. Types are
                    // checked in declaration order and the first match wins.
                    if (alias.equalsIgnoreCase(str) || alias.replaceAll("_", "").equalsIgnoreCase(dbmsName)) {
                        return dt;
                    }
                }
            }
        }

        return null;
    }

    public static StringArray getNames() {
        StringArray names = StringArray.empty();
        for (DBMSType it : values()) {
            if (!it.equals(SYBASE)) {
                names.add(it.getName());
            }
        }
        return names.sorted();
    }

    public String getName() {
        // SQL_SERVER gives sqlserver and DB2_I gives db2i.
        return toString().replaceAll("_", "").toLowerCase();
    }
}
