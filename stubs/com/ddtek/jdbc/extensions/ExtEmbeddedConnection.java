// Stand-in for the vendor driver's embedded-connection extension (not served by any registry),
// written from the project's own calls.
package com.ddtek.jdbc.extensions;

/**
 * A connection that the driver may hold locked until it is unlocked with a key.
 */
public interface ExtEmbeddedConnection {
    /**
     * Returns whether the call unlocked the connection.
     */
    boolean unlock(String key);
}
