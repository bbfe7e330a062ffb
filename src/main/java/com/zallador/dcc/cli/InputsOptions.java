/*
 * Gathers the four groups of inputs (action, connection, storage and tablespace names), each built
 * by its own from method over the same parsed options, and passes them to the InputsParams
 * constructor.
 */
package com.zallador.dcc.cli;

import com.zallador.dcc.app.InputsParams;
import com.zallador.dcc.opt.OptionsResult;

/**
 * The inputs as given to the command line options.
 *
 */
public class InputsOptions
    extends InputsParams
{

    /**
     * Processes the inputs from the given options.
     */

    public static InputsOptions from(OptionsResult options) {
        // Each of these readers only reads its own keys from options, so their order does not
        // change the result.
        ActionOptions action = ActionOptions.from(options);
        ConnectionOptions connection = ConnectionOptions.from(options);
        StorageOptions storage = StorageOptions.from(options);
        TablespaceNamesOptions tablespaceNames = TablespaceNamesOptions.from(options);
        
        return new InputsOptions(action, connection, storage, tablespaceNames);
    }

    public InputsOptions(ActionOptions action, ConnectionOptions connection, StorageOptions storage, TablespaceNamesOptions tablespaceNames) {
        super(action, connection, storage, tablespaceNames);
    }
}
