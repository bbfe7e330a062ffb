package com.zallador.dcc.gui;

import com.zallador.dcc.app.Parameters;
import com.zallador.dcc.app.Runner;
import com.zallador.dcc.app.Setup;
import com.zallador.dcc.comp.StorageComponent;
import com.zallador.dcc.db.Reporter;

import java.awt.EventQueue;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

/**
 * The window's tabs: the inputs (action, connection and tablespaces panes with the footer) and the
 * results of the executed actions. main shows them in a frame with an About entry.
 */
public class ConfiguratorWindow
extends JTabbedPane {
    public static final long serialVersionUID = 1L;

    private final GUIEnvironment env = new GUIEnvironment();
    private final DisplayToggle toggle;
    final ResultsTab results = new ResultsTab();
    final ActionPane action;
    final ConnectionPane connection;
    final TablespacesPane tablespaces;

    public ConfiguratorWindow() {
        // Given to env before the config file is read and the panes are built.
        env.setResultsTab(results);
        // Only the connection and tablespaces panes take the saved settings.
        InputsData saved = env.readConfigFile();
        action = new ActionPane(Products.from(env), Components.from(env));
        connection = new ConnectionPane(saved.getConnection());
        tablespaces = new TablespacesPane(saved.getStorage(), saved.getTablespaceNames());
        Footer footer = new Footer();

        toggle = new DisplayToggle(action, connection, tablespaces);
        // A custom type has a null DbType, and then the display is left as it is.
        action.getActions().addActionListener(e -> {
            if (getDbType() != null) toggle.changeAction(getAction(), getDbType());
        });
        connection.getTypes().addActionListener(e -> {
            if (getDbType() != null) toggle.changeType(getAction(), getDbType());
        });
        // Checking a box enables its fields, as the toggle does for a box already checked.
        tablespaces.getStorage().getCheckBox().addActionListener(e -> resetDisplay());
        tablespaces.getNames().getCheckBox().addActionListener(e -> resetDisplay());
        // Sets the first enabled state once every listener is in place.
        resetDisplay();

        // Saved with toRun false, so the storage component is not put into the saved component
        // list.
        footer.getSave().addActionListener(e -> env.writeConfigFile(getInputs(false)));
        // This ends the whole VM, even while an action thread is still running.
        footer.getClose().addActionListener(e -> System.exit(0));
        footer.getExecute().addActionListener(e -> execute());

        Sizes sizes = Sizes.getInstance();
        Box inputs = Box.createVerticalBox();
        // Each pane is followed by a strut, the footer included.
        for (JComponent pane : new JComponent[] { action, connection, tablespaces, footer }) {
            inputs.add(pane);
            inputs.add(Box.createVerticalStrut(sizes.getPaneVerticalSpace()));
        }
        JScrollPane scroll = new JScrollPane(inputs);
        new JComponents().setPreferredSize(scroll, sizes.getInputsWidth(), sizes.getInputsHeight());
        addTab("Inputs", scroll);
        addTab("Results", results);
    }

    /**
     * Returns the data of the panes. To run, with storage checked the storage component comes
     * first, as on import in the CLI.
     *
     * @param toRun whether the data is to run
     * @return the inputs data
     */
    public InputsData getInputs(boolean toRun) {
        StorageData storage = tablespaces.getStorage().getData();
        ActionData actionData = action.getData();
        if (toRun && storage.isSelected()) {
            // Index 0 puts storage ahead of the chosen components.
            actionData.getComponents().add(0, StorageComponent.SHORT_NAME);
        }
        return new InputsData(actionData, connection.getData(), storage, tablespaces.getNames().getData(), null);
    }

    /**
     * Runs the panes' action off the event thread, its lines going to the results tab, which is
     * shown.
     *
     * @return the thread running the action
     */
    public Thread execute() {
        // The panes are read here, on the caller's thread, so the worker thread never reads the
        // Swing panes.
        InputsData inputs = getInputs(true);
        setSelectedComponent(results);
        Thread thread = new Thread(() -> {
            Setup.init(null);
            new Runner(env, new Parameters(inputs, false, false, null), new Reporter(true)).run();
        });
        thread.start();
        // A caller may join the returned thread to wait for the run to end.
        return thread;
    }

    private String getAction() {
        return (String)action.getActions().getSelectedItem();
    }

    /**
     * Returns null for a custom saved type, which has no display rules.
     */
    private DbType getDbType() {
        return DbType.forName((String)connection.getTypes().getSelectedItem());
    }

    private void resetDisplay() {
        if (getDbType() != null) {
            toggle.resetDisplay(getAction(), getDbType());
        }
    }

    public static void main(String[] args) {
        // The frame is built on the event thread, as Swing requires.
        EventQueue.invokeLater(() -> {
            JFrame frame = new JFrame("Database Component Configurator");
            JMenuItem about = new JMenuItem("About");
            about.addActionListener(e -> new AboutDialog(frame));
            JMenu help = new JMenu("Help");
            help.add(about);
            JMenuBar bar = new JMenuBar();
            bar.add(help);
            frame.setJMenuBar(bar);
            // Building the window reads the config file and the product list through env.
            frame.add(new ConfiguratorWindow());
            Sizes sizes = Sizes.getInstance();
            frame.setSize(sizes.getFrameWidth(), sizes.getFrameHeight());
            // Closing the frame ends the VM, as the Close button does.
            frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
            // A null component centres the frame on the screen.
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
    }
}
