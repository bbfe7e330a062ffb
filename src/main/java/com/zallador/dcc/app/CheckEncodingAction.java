/*
 * Asks the database, through a JDBC connection factory, whether its encoding is Unicode and prints
 * the answer to standard output.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.db.ConnectionFactory;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.db.EncodingStatus;
import com.zallador.dcc.db.JDBCConnectionFactory;

/**
 * Checks the database connection for whether it is Unicode enabled.
 */
public class CheckEncodingAction extends BaseAction {

    private final DBMS db;

    public CheckEncodingAction(DBMS dbms) {
        this.db = dbms;
    }

    @Override
    public void execute() {
        ConnectionFactory cf = new JDBCConnectionFactory(db);
        EncodingStatus status = db.checkEncoding(cf);
        System.out.println("unicode enabled: " + status.isUnicodeEnabled());
        
        // The supported character sets are listed only when Unicode is not enabled, one per line,
        // indented by four spaces.
        if (!status.isUnicodeEnabled()) {
            System.out.println("character sets supported");
            
            for (String charset : status.getSupportedCharsets()) {
                System.out.println("    " + charset);
            }
        }
    }
}
