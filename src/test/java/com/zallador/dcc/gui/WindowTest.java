/*
 * Builds ConfiguratorWindow headless inside a temporary install and drives it through its fields
 * and buttons. Execute runs the chosen action and writes its lines into the results tab. The type
 * and action set which boxes are enabled and what they read. The saved settings file restores the
 * panes when the next window starts.
 */
package com.zallador.dcc.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zallador.dcc.TestInstall;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;

/**
 * The window's wiring, headless: Execute from the panes, the storage box, the display rules and
 * the saved settings.
 */
public class WindowTest {
    @Test
    public void executeRunsThePanesDataIntoTheResultsTab() throws Exception {
        TestInstall install = new TestInstall();
        // Derby is no listed type: it comes in as a saved custom type, its URL restored with it.
        ConnectionData derby = new ConnectionData("app", null, "derby", install.derbyUrl("db"));
        // Writing the settings file before the window exists makes the window start with this
        // connection.
        new GUIEnvironment().writeConfigFile(new InputsData(new ActionData("create", null, null, null), derby,
                                                            StorageData.DEFAULT, TablespaceNamesData.DEFAULT, null));
        ConfiguratorWindow window = new ConfiguratorWindow();
        assertEquals(install.derbyUrl("db"), window.connection.getData().getUrl());

        // The Component button switches the names list to components, so Customers can be
        // selected.
        button(window, "Component").doClick();
        window.action.getNames().setSelectedValue("Customers", false);
        String text = run(window);
        // Execute switches the window to the results tab.
        assertEquals(window.results, window.getSelectedComponent());
        assertTrue(text, text.contains("  database type  : derby\n"));
        assertTrue(text, text.contains("  component      : Customers\n  installed      : no\n"));
        // Customers is created at 10.1 and then migrated by the 10.1-10.3 script.
        assertTrue(text, text.contains("Customers/scripts/10.1-10.3/derby/migrate_1.sql\n"));
        assertTrue(text, text.contains("  status         : complete\n"));

        window.action.getActions().setSelectedItem("catalog");
        text = run(window);
        // After the create, the catalog lists both the tracker and Customers at 10.3.
        assertTrue(text, text.matches("(?s).*\\* CTR +7\\.1 +ComponentTracker .*\\* CUS +10\\.3 +Customers .*"));
    }

    @Test
    public void storageCheckedComesFirst() throws Exception {
        // The install is built only for its side effects: the home and log properties and the
        // copied files.
        new TestInstall();
        ConfiguratorWindow window = new ConfiguratorWindow();
        button(window, "Component").doClick();
        window.action.getNames().setSelectedValue("Customers", false);
        // With true, a checked storage box puts STR first; with false, the list stays as selected.
        assertEquals(List.of("Customers"), window.getInputs(true).getAction().getComponents());

        window.tablespaces.getStorage().getCheckBox().doClick();
        assertEquals(List.of("STR", "Customers"), window.getInputs(true).getAction().getComponents());
        assertEquals(List.of("Customers"), window.getInputs(false).getAction().getComponents());
    }

    @Test
    public void displayRulesFollowActionAndType() throws Exception {
        new TestInstall();
        ConfiguratorWindow window = new ConfiguratorWindow();
        StorageCreate storage = window.tablespaces.getStorage();
        TablespaceNamesCreate names = window.tablespaces.getNames();
        // type, storage box, location label, tablespace names box; a "Not" box is disabled
        String[][] rules = {
            { "DB2", "Create tablespaces and grant permissions to OS user", "Tablespace directory",
              "Use custom buffer pool and tablespace names" },
            { "MySQL Community Edition", "Create database and database user", "Database name", "Not applicable" },
            { "MySQL Enterprise Edition", "Create database and database user", "Database name", "Not applicable" },
            { "Oracle", "Create tablespaces and database user", "Tablespace directory", "Use custom tablespace names" },
            { "PostgreSQL", "Not supported", "Tablespace directory", "Not applicable" },
            { "SQL Server", "Create database and database user", "Database name", "Not applicable" },
            { "Tibero", "Create tablespaces and database user", "Tablespace directory", "Use custom tablespace names" },
        };
        // Selecting each type in turn updates the labels and enabled states of both boxes.
        for (String[] rule : rules) {
            window.connection.getTypes().setSelectedItem(rule[0]);
            assertBox(rule[1], storage.getCheckBox());
            assertEquals(rule[2], storage.getStorage().getLocationField().getLabel().getText());
            assertBox(rule[3], names.getCheckBox());
        }

        // Checking the box enables its fields with their defaults; Tibero has no blob or buffer pool.
        names.getCheckBox().doClick();
        TablespaceNamesData data = names.getData();
        assertEquals("WEBMDATA", data.getData());
        assertEquals("WEBMINDX", data.getIndex());
        assertNull(data.getBlob());

        // Storage cannot be used with drop.
        window.action.getActions().setSelectedItem("drop");
        assertBox("Not applicable", storage.getCheckBox());

        // catalog takes no names and no storage or tablespace options, so all three are disabled.
        window.action.getActions().setSelectedItem("catalog");
        assertFalse(window.action.getNames().isEnabled());
        assertFalse(storage.getCheckBox().isEnabled());
        assertFalse(names.getCheckBox().isEnabled());

        // Going back to create enables them again.
        window.action.getActions().setSelectedItem("create");
        assertTrue(window.action.getNames().isEnabled());
        assertTrue(storage.getCheckBox().isEnabled());
    }

    @Test
    public void savedSettingsAreReadBack() throws Exception {
        new TestInstall();
        ConfiguratorWindow window = new ConfiguratorWindow();
        window.tablespaces.getStorage().getCheckBox().doClick();
        window.tablespaces.getStorage().getStorage().getLocationField().getTextField().setText("/ts");
        window.tablespaces.getNames().getCheckBox().doClick();
        button(window, "Save settings").doClick();

        InputsData saved = new GUIEnvironment().readConfigFile();
        // Oracle is the type the window starts with, so it is saved with its default URL.
        assertEquals("Oracle", saved.getConnection().getDbType());
        assertEquals(DbType.ORACLE.getUrl(), saved.getConnection().getUrl());
        assertTrue(saved.getStorage().isSelected());
        // The location field is saved as the database name, whatever its label says.
        assertEquals("/ts", saved.getStorage().getDatabaseName());
        assertTrue(saved.getTablespaceNames().isSelected());
        assertEquals("WEBMINDX", saved.getTablespaceNames().getIndex());
        // The blob name is saved as an empty string here.
        assertEquals("", saved.getTablespaceNames().getBlob());
        assertEquals("create", saved.getAction().getAction());

        // The next start shows them.
        ConfiguratorWindow next = new ConfiguratorWindow();
        assertTrue(next.tablespaces.getStorage().isSelected());
        assertEquals("/ts", next.tablespaces.getStorage().getData().getDatabaseName());
        assertEquals("WEBMDATA", next.tablespaces.getNames().getData().getData());
    }

    /**
     * A label that starts with Not means the box must be disabled; any other label means enabled.
     */
    private static void assertBox(String label, JCheckBox box) {
        assertEquals(label, box.getText());
        assertEquals(label, !label.startsWith("Not"), box.isEnabled());
    }

    /**
     * Runs Execute's path to its end and returns the results tab text.
     */
    private static String run(ConfiguratorWindow window) throws Exception {
        // execute returns a thread, and joining it waits for the action to finish.
        window.execute().join();
        // The lines reach the tab on the event thread.
        EventQueue.invokeAndWait(() -> { });
        // The results tab's first child is the scroll pane that holds the text area.
        JScrollPane scroll = (JScrollPane)window.results.getComponent(0);
        return ((JTextArea)scroll.getViewport().getView()).getText();
    }

    /**
     * Searches the tree depth-first and returns the first button whose text matches, or null if
     * none does.
     */
    private static AbstractButton button(Container container, String text) {
        for (Component comp : container.getComponents()) {
            AbstractButton found = comp instanceof AbstractButton && text.equals(((AbstractButton)comp).getText())
                                   ? (AbstractButton)comp
                                   : comp instanceof Container ? button((Container)comp, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
