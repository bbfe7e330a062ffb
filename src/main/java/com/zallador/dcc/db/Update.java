/*
 * Marker interface with no methods of its own.
 */
package com.zallador.dcc.db;

public interface Update {
}
