/*
 * Holds the action, connection, storage and tablespace-name sections plus footer data, and moves
 * them to and from the JSON configuration. fromFile reads the file into a tree and builds each
 * section from a named child node. A missing file yields the default sections with a null action.
 * asJson writes the same structure back line by line through JsonBuilder, giving an indent level
 * per line. The footer is neither read from nor written to JSON, and fromFile always passes null
 * for it.
 */
package com.zallador.dcc.gui;

import com.fasterxml.jackson.databind.JsonNode;
import com.zallador.dcc.app.InputsParams;
import com.zallador.dcc.json.JsonFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import org.incava.ijdk.collect.StringArray;

/**
 * Represents the input data for a command.
 */
public class InputsData extends InputsParams {

    //
    // Instance data
    //

    private final ActionData action;
    private final ConnectionData connection;
    private final StorageData storage;
    private final TablespaceNamesData tablespaceNames;
    private final FooterData footer;

    //
    // Static functions
    //

    /**
     * Returns saved inputs data from the given JSON file.
     *
     * @return the inputs data
     */
    public static InputsData fromFile(String fileName) {
        File file = new File(fileName);
        return fromFile(file);
    }

    /**
     * Returns saved inputs data from the given JSON file.
     *
     * @return the inputs data
     */
    public static InputsData fromFile(File file) {
        // With no file, the connection, storage and tablespace sections fall back to their DEFAULT
        // values and the action is null.
        if (file.exists()) {
            // The whole file is joined back into one string with newlines before parsing.
            StringArray lines = StringArray.from(file);
            String content = lines.join("\n");

            JsonFactory factory = new JsonFactory();
            JsonNode node = factory.createNode(content);

            // JsonNode.get returns null for an absent key, so a missing section hands null to that
            // section's constructor.
            return new InputsData(
                new ActionData(node.get("action")),
                new ConnectionData(node.get("connection")),
                new StorageData(node.get("storage")),
                new TablespaceNamesData(node.get("tablespaces")),
                null
            );
        } else {
            return new InputsData(null, ConnectionData.DEFAULT,
                                  StorageData.DEFAULT, TablespaceNamesData.DEFAULT, null);
        }
    }

    //
    // Constructors
    //

    /**
     * Creates inputs data with the given information.
     *
     * @param action the action data
     * @param connection the connection data
     * @param storage the storage data
     * @param tablespaceNames the tablespace names data
     * @param footer the footer data
     */
    public InputsData(ActionData action, ConnectionData connection,
                      StorageData storage, TablespaceNamesData tablespaceNames,
                      FooterData footer) {
        // The superclass gets the same four sections; the fields here keep them with these GUI
        // types for the overriding getters.
        super(action, connection, storage, tablespaceNames);
        this.action = action;
        this.connection = connection;
        this.storage = storage;
        this.tablespaceNames = tablespaceNames;
        this.footer = footer;
    }

    //
    // Access
    //

    @Override
    public ActionData getAction() { return action; }

    @Override
    public ConnectionData getConnection() { return connection; }

    @Override
    public StorageData getStorage() { return storage; }

    @Override
    public TablespaceNamesData getTablespaceNames() { return tablespaceNames; }

    public FooterData getFooter() { return footer; }

    //
    // Formatting
    //

    @Override
    public String toString() {
        return "action: " + action + "\n\tconnection: " + connection + "\n\tstorage: " +
        storage + "\n\ttablespaces: " + getTablespaceNames() + "\n\tfooter: " + footer;
    }

    public String asJson() {
        JsonBuilder b = new JsonBuilder();
        // The last argument is true for every entry except the final one in each object, matching
        // where JSON needs separating commas.
        b.add(0, "{", false);
        b.add(1, "\"action\": {", false);
        b.add(2, "type", action.getAction(), true);
        b.add(2, "products", action.getProducts(), true);
        b.add(2, "components", action.getComponents(), true);
        b.add(2, "version", action.getVersion(), false);
        b.add(1, "}", true);
        b.add(1, "\"connection\": {", false);
        b.add(2, "name", connection.getName(), true);
        // The connection is written with name, type and url only; the password is not among the
        // written keys.
        b.add(2, "type", connection.getDbType(), true);
        b.add(2, "url", connection.getUrl(), false);
        b.add(1, "}", true);
        b.add(1, "\"storage\": {", false);
        b.add(2, "name", storage.getName(), true);
        // The storage database name is written under the key "location".
        b.add(2, "location", storage.getDatabaseName(), true);
        b.add(2, "selected", String.valueOf(storage.isSelected()), false);
        b.add(1, "}", true);
        b.add(1, "\"tablespaces\": {", false);
        b.add(2, "data", tablespaceNames.getData(), true);
        b.add(2, "index", tablespaceNames.getIndex(), true);
        b.add(2, "blob", tablespaceNames.getBlob(), true);
        b.add(2, "buffer", tablespaceNames.getBuffer(), true);
        b.add(2, "selected", String.valueOf(tablespaceNames.isSelected()), false);
        // Tablespaces is the last section, so its closing brace takes false, unlike the earlier
        // sections.
        b.add(1, "}", false);
        b.add(0, "}", false);
        return b.toString();
    }

    /**
     * Writes the same JSON as asJson to the given path. A path that cannot be opened makes
     * PrintWriter throw FileNotFoundException, which is rethrown unchecked.
     */
    public void writeFile(String fileName) {
        try (PrintWriter pw = new PrintWriter(fileName)) {
            pw.println(asJson());
        } catch (FileNotFoundException ex) {
            throw new RuntimeException(ex);
        }
    }
}
