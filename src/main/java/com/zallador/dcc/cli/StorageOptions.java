package com.zallador.dcc.cli;

import com.zallador.dcc.app.StorageParams;
import com.zallador.dcc.opt.OptionsResult;

/**
 * Processes the storage information found in the options.
 *
 */
public class StorageOptions
    extends StorageParams
{

    /**
     * Processes the storage information from the options and return the
     * corresponding StorageOptions.
     */

    public static StorageOptions from(OptionsResult options) {
        // Only the first long spelling is queried here, which reads the value whichever alias was
        // used.
        String adminName = options.getString("--adminUser");
        String adminPassword = options.getString("--adminPassword");
        String tablespaceDir = options.getString("--tablespaceDir");
        String dbname = options.getString("--dbname");

        return new StorageOptions(adminName, adminPassword, tablespaceDir, dbname);
    }

    /**
     * Creates a simple wrapper around the storage information.
     */

    public StorageOptions(String name, String password, String directory, String dbName) {
        super(name, password, directory, dbName);
    }
    
}
