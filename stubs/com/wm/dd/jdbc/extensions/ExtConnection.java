// Stand-in for the vendor driver's connection extension (not served by any registry), written
// from the project's own calls.
package com.wm.dd.jdbc.extensions;

import java.sql.SQLException;

/**
 * A connection that can switch the session to another user once it is open.
 */
public interface ExtConnection {
    void setCurrentUser(String name) throws SQLException;
}
