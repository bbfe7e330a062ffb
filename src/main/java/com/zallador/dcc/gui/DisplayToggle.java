/*
 * Enables, disables and relabels the action-name, storage and tablespace-name controls whenever
 * the action or database type changes. changeAction and changeType both go to resetDisplay.
 * resetDisplay builds a DisplayState from the action name and the DbType name and applies its
 * answers to the storage checkbox and pane and to the tablespace-names checkbox and pane. The
 * catalog action short-circuits to setForCatalog, which turns all three groups off without
 * touching checkbox selections.
 */
package com.zallador.dcc.gui;

import com.zallador.dcc.comp.ActionType;
import com.zallador.dcc.db.DBMSType;

import javax.swing.JCheckBox;

/**
 * Toggles display elements on and off based on GUI settings.
 */
public class DisplayToggle {

    //
    // Instance data
    //

    private final ActionPane action;
    private final ConnectionPane connection;
    private final TablespacesPane tables;

    //
    // Constructors
    //

    /**
     * Creates a new display toggle -- takes the GUI panes that can be adjusted.
     *
     * @param action the action pane
     * @param connection the connection pane
     * @param tables the tablespaces pane
     */
    public DisplayToggle(ActionPane action, ConnectionPane connection,
                         TablespacesPane tables) {
        this.action = action;
        this.connection = connection;
        this.tables = tables;
    }

    //
    // Access
    //

    public void setForCatalog() {
        StorageCreate storage = tables.getStorage();
        TablespaceNamesCreate names = tables.getNames();
        action.getNames().setEnabled(false);
        storage.setEnabled(false);
        names.setEnabled(false);
    }

    public void changeAction(String actionName, DbType dbType) {
        resetDisplay(actionName, dbType);
    }

    public void changeType(String actionName, DbType dbType) {
        resetDisplay(actionName, dbType);
    }

    public void resetDisplay(String actionName, DbType dbType) {
        // The comparison is exact and lowercase; any other spelling takes the full path below.
        boolean isCatalog = "catalog".equals(actionName);

        if (isCatalog) {
            setForCatalog();
            return;
        }

        StorageCreate storage = tables.getStorage();
        TablespaceNamesCreate names = tables.getNames();

        // All three groups are re-enabled first, so leaving catalog restores them before the
        // per-type settings below narrow them again.
        this.action.getNames().setEnabled(true);
        storage.setEnabled(true);
        names.setEnabled(true);

        // The DbType display name is converted to DBMSType, and the action name to ActionType,
        // before DisplayState is built.
        DBMSType databaseType = DBMSType.fromString(dbType.getName());
        ActionType actionType = ActionType.fromString(actionName);

        DisplayState ds = new DisplayState(actionType, databaseType);

        // Update the storage panel.
        StoragePane stpane = storage.getStorage();
        JCheckBox stcb = storage.getCheckBox();
        // The location label is set whether or not storage is supported, so it always fits the
        // current type.
        String text = ds.getLocationLabel();
        stpane.getLocationField().getLabel().setText(text);

        if (ds.isStorageSupported()) {
            stcb.setEnabled(true);
            String label = ds.getStorageLabel();
            stcb.setLabel(label);

            // With storage supported, the three pane fields follow the checkbox: all on when it is
            // ticked, all off when it is not.
            if (stcb.isSelected()) {
                stpane.setEnabled(true, true, true);
            } else {
                stpane.setEnabled(false, false, false);
            }
        } else {
            stcb.setEnabled(false);
            // Clearing the checkbox stops a selection made for one type from carrying over to a
            // type without support.
            stcb.setSelected(false);
            // For example, CREATE with a type outside the storage list shows "Not supported",
            // while any non-CREATE action shows "Not applicable".
            String label = actionType.equals(ActionType.CREATE) ? "Not supported" :
                           "Not applicable";
            stcb.setLabel(label);
            stpane.setEnabled(false, false, false);
        }

        TablespaceNamesPane tnpane = names.getPane();
        JCheckBox tncb = names.getCheckBox();

        if (ds.areTablespaceNamesSupported()) {
            boolean dataIndex = ds.areIndexDataSupported();
            boolean blobBuffer = ds.areBlobBufferSupported();
            tncb.setLabel(ds.getTablespaceLabel());
            tncb.setEnabled(true);

            if (tncb.isSelected()) {
                // For example, DB2 enables all four fields, while Oracle enables data and index
                // and leaves blob and buffer off.
                tnpane.setEnabled(dataIndex, dataIndex, blobBuffer, blobBuffer);
            } else {
                tnpane.setEnabled(false, false, false, false);
            }
        } else {
            tncb.setEnabled(false);
            tncb.setSelected(false);
            tncb.setLabel("Not applicable");

            tnpane.setEnabled(false, false, false, false);
        }
    }
}
