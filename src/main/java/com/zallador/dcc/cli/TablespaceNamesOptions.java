package com.zallador.dcc.cli;

import com.zallador.dcc.app.TablespaceNamesParams;
import com.zallador.dcc.opt.OptionsResult;

/**
 * Collects the tables space names from the options.
 *
 */
public class TablespaceNamesOptions
    extends TablespaceNamesParams
{

    /**
     * Processes the table names from the given options.
     */

    public static TablespaceNamesOptions from(OptionsResult options) {
        // Absent options leave the corresponding tablespace name null.
        String data = options.getString("--tablespaceForData");
        String index = options.getString("--tablespaceForIndex");
        String blob = options.getString("--tablespaceForBlob");
        String buffer = options.getString("--bufferpool");

        return new TablespaceNamesOptions(data, index, blob, buffer);
    }

    /**
     * Wraps the table space name information in a simple wrapper class.
     */

    public TablespaceNamesOptions(String data, String index, String blob, String buffer) {
        super(data, index, blob, buffer);
    }
    
}
