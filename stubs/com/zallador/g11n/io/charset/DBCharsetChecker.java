// Stand-in for the maker's own globalization library (not to be had): asks the database for its
// character set, written from the project's own calls.
package com.zallador.g11n.io.charset;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;

/**
 * Checks, when created, whether the connected database stores text in a Unicode character set.
 * Derby, PostgreSQL, MySQL and MariaDB are known; any other product is refused.
 */
public class DBCharsetChecker {
    private final String charset;

    public DBCharsetChecker(Connection conn) throws SQLException {
        final String product = conn.getMetaData().getDatabaseProductName();
        final String lcProduct = product == null ? "" : product.toLowerCase();
        if (lcProduct.contains("derby")) {
            // Derby stores all character data in Unicode.
            charset = "Unicode";
        }
        else if (lcProduct.contains("postgresql")) {
            charset = queryOne(conn, "SHOW server_encoding");
        }
        else if (lcProduct.contains("mysql") || lcProduct.contains("mariadb")) {
            charset = queryOne(conn, "SELECT @@character_set_database");
        }
        else {
            throw new SQLFeatureNotSupportedException("cannot check the character set of a " + product
                                                      + " database: only Derby, PostgreSQL, MySQL and MariaDB are supported");
        }
    }

    /**
     * True for the UTF and UCS character sets, for example UTF8, UTF-8, utf8mb4, utf8mb3 or UTF16.
     */
    public boolean isUnicode() {
        final String name = charset.toLowerCase().replace("-", "").replace("_", "");
        return name.startsWith("utf") || name.startsWith("ucs") || name.equals("unicode");
    }

    /**
     * The character set found, for example "LATIN1".
     */
    public String[] getCheckResult() {
        return new String[] { charset };
    }

    private static String queryOne(Connection conn, String sql) throws SQLException {
        try (Statement stmt = conn.createStatement(); ResultSet rs = stmt.executeQuery(sql)) {
            rs.next();
            return rs.getString(1);
        }
    }
}
