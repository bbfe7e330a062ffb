/*
 * Builds a bordered panel where the user picks a database type from a combo box and edits the JDBC
 * URL, user name and password. A sorted map from type name to URL template supplies the combo-box
 * entries. The saved type from the passed connection data is put into that map with its saved URL,
 * which either replaces a built-in template of the same name or adds a new entry. Choosing a type
 * calls resetDisplay, which overwrites the URL field with the mapped value, so URL edits are
 * replaced when the selection changes. getData reads the current widget values back into a new
 * ConnectionData.
 */
package com.zallador.dcc.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * GUI pane for the RDBMS type and connection-related properties.
 */
public class ConnectionPane extends JPanel {
    public static final long serialVersionUID = 1L;

    private final JComboBox<String> types;
    private final JTextField urlField;
    private final JTextField userField;
    private final JPasswordField passwordField;
    /**
     * Keys are display names, kept in alphabetical order by the TreeMap, so the combo box lists
     * DB2 first and Tibero last. The built-in keys are the same strings as the DbType names, so
     * DbType.forName can resolve them.
     */
    private final TreeMap<String, String> dbTypes;

    /**
     * Creates a new connection pane.  The initial properties are given by the
     * passed-in connection data.
     *
     * @param data the connection data
     */
    public ConnectionPane(ConnectionData data) {
        JComponents jcomps = new JComponents();

        Sizes sizes = Sizes.getInstance();
        jcomps.setPreferredSize(this, sizes.getMainWidth(), sizes.getConnectionHeight());

        int indent = 10;
        jcomps.addBorder(this, "Connection", indent);

        JLabel dbmsLabel = new JLabel("RDBMS");

        dbTypes = new TreeMap<>();
        dbTypes.put("DB2", "jdbc:wm:db2://<server>:<50000|port>;databaseName=<value>[;<option>=<value>...]");
        dbTypes.put("MySQL Enterprise Edition",
                "jdbc:wm:mysql://<server>:<3306|port>;databaseName=<value>[;<option>=<value>...]");
        dbTypes.put("MySQL Community Edition", "jdbc:mysql://<server>:<3306|port>/databaseName");
        dbTypes.put("Oracle", "jdbc:wm:oracle://<server>:<1521|port>;serviceName=<value>[;<option>=<value>...]");
        dbTypes.put("PostgreSQL", "jdbc:wm:postgresql://hostname:[port][;property=value[;...]]");
        dbTypes.put("SQL Server", "jdbc:wm:sqlserver://<server>:<1433|port>;databaseName=<value>[;<option>=<value>...]");
        dbTypes.put("Tibero", "jdbc:tibero:thin:@<host>:<8629|port>:<dbname>");

        // The user may have a custom URL -- add that and toss it into the
        // combo-box as a possible value.
        String selected = data.getDbType();

        // Null or empty types are skipped; a null key would make a TreeMap with natural ordering
        // throw. For example, a saved "Oracle" replaces that template with the saved URL, while a
        // saved "Custom" becomes a new, sorted entry.
        if (selected != null && !selected.isEmpty()) {
            dbTypes.put(selected, data.getUrl());
        }

        JComboBoxes jbox = new JComboBoxes();
        // Items come from the keys after the saved type was merged in, so a non-empty saved type
        // is always one of the choices.
        types = jbox.createComboBox(selected, new ArrayList<>(dbTypes.keySet()));
        types.addActionListener(e -> resetDisplay());

        JTextFields jfields = new JTextFields();
        // This initial text is replaced by the resetDisplay call at the end of the constructor;
        // for a saved type both values are the saved URL.
        urlField = jfields.createField(data.getUrl(), 70, JTextFields.DEFAULT_WIDTH,
                JTextFields.DEFAULT_HEIGHT);
        userField = jfields.createField(data.getName(), 70, JTextFields.DEFAULT_WIDTH,
                JTextFields.DEFAULT_HEIGHT);
        passwordField = jfields.createPasswordField(data.getPassword(), 70,
                JTextFields.DEFAULT_WIDTH, JTextFields.DEFAULT_HEIGHT);

        GridBagLayout grid = new GridBagLayout();
        setLayout(grid);

        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;

        Insets topInsets = new Insets(5, 0, 2, 0);
        Insets bottomInsets = new Insets(2, 0, 5, 0);

        c.insets = topInsets;
        c.gridx = 0;
        c.gridy = 0;
        add(dbmsLabel, c);

        Dimension dim = types.getPreferredSize();
        // Only the width is fixed from Sizes; the height stays at the combo box's own preferred
        // height.
        jcomps.setPreferredSize(types, sizes.getDbTypeWidth(), (int)dim.getHeight());

        c.insets = bottomInsets;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.LINE_START;
        c.gridx = 0;
        // Row 1 is left empty between the label and the combo box; the label and field pairs then
        // take rows 3 through 8, two rows each.
        c.gridy = 2;
        c.weightx = 0.5;
        add(types, c);

        addLabelField("URL", urlField, c, 0, 3);
        addLabelField("User name", userField, c, 0, 5);
        addLabelField("Password", passwordField, c, 0, 7);

        // Makes the URL field match the initial selection; a selection with no map entry leaves
        // the field empty.
        resetDisplay();
    }

    /**
     * Returns the combo-box for RDBMS types.
     *
     * @return the database type combo-box
     */
    public JComboBox<String> getTypes() { return types; }

    /**
     * Returns the connection data represented by the current pane values.
     *
     * @return the connection data
     */
    public ConnectionData getData() {
        // ConnectionData takes its arguments as name, password, type, url, which is a different
        // order from the widgets here.
        String type = (String)types.getSelectedItem();
        String name = userField.getText();
        // getPassword returns a char array, so it is copied into a String for ConnectionData.
        String password = new String(passwordField.getPassword());
        return new ConnectionData(name, password, type, urlField.getText());
    }

    /**
     * Resets the URL field to the URL of the selected database type.
     */
    public void resetDisplay() {
        String type = (String)types.getSelectedItem();
        String url = dbTypes.get(type);
        urlField.setText(url == null ? "" : url);
    }

    //
    // Helpers
    //

    private void addLabelField(String labelName, JTextField field,
                               GridBagConstraints c, int x, int y) {
        // Places the label on row y and the field on row y + 1 in column x. It changes the
        // caller's shared constraints, so the caller's c is left with the field's settings. The
        // field gets weight 1.0 against 0.2 for the label.
        Insets topInsets = new Insets(5, 0, 2, 0);
        Insets bottomInsets = new Insets(2, 0, 5, 0);
        JLabel label = new JLabel(labelName);

        c.insets = topInsets;
        c.anchor = GridBagConstraints.CENTER;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = x;
        c.weightx = 0.2;
        c.gridy = y;
        add(label, c);

        c.insets = bottomInsets;
        c.weightx = 1.0;
        c.gridy = y + 1;
        add(field, c);
    }
}
