/*
 * Contract for a logger: a check for whether debug output is on, plus sinks for debug and info
 * messages.
 */
package com.zallador.dcc.io;

public interface Log {
    boolean isDebugEnabled();

    void debug(String msg);

    void info(String msg);
}
