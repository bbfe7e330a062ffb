/*
 * Groups the four parameter sets of one run (action, connection, storage and tablespace names)
 * into one object. The constructor stores the references as given and each getter returns one of
 * them unchanged, so Parameters can reach every input through it.
 */
package com.zallador.dcc.app;

public class InputsParams {

    private final ActionParams action;
    private final ConnectionParams connection;
    private final StorageParams storage;
    private final TablespaceNamesParams tablespaceNames;

    public InputsParams(ActionParams action, ConnectionParams connection, StorageParams storage,
            TablespaceNamesParams tablespaceNames) {
        this.action = action;
        this.connection = connection;
        this.storage = storage;
        this.tablespaceNames = tablespaceNames;
    }

    public ActionParams getAction() {
        return action;
    }

    public ConnectionParams getConnection() {
        return connection;
    }

    public StorageParams getStorage() {
        return storage;
    }

    public TablespaceNamesParams getTablespaceNames() {
        return tablespaceNames;
    }

}
