package com.zallador.dcc.cli;

import com.zallador.dcc.app.ConnectionParams;
import com.zallador.dcc.opt.OptionsResult;

/**
 * The connection information, etc., processed from the command line options.
 *
 */
public class ConnectionOptions
    extends ConnectionParams
{

    /**
     * Processes the connection information from the given options.
     */

    public static ConnectionOptions from(OptionsResult options) {
        // Each value is null when its option is absent.
        String userName = options.getString("--user");
        String password = options.getString("--password");
        String dbms = options.getString("--dbms");
        String url = options.getString("--url");

        return new ConnectionOptions(userName, password, dbms, url);
    }

    public ConnectionOptions(String userName, String password, String dbms, String url) {
        super(userName, password, dbms, url);
    }
    
}
