package com.zallador.dcc.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Layout helper pane.
 */
public class FieldsPane extends JPanel {
    public static final long serialVersionUID = 1L;

    /**
     * Creates a new fields pane with the given title.
     *
     * @param title the title
     */
    public FieldsPane(String title) {
        JComponents jcomps = new JComponents();
        jcomps.addBorder(this, title, 5);

        Sizes sizes = Sizes.getInstance();
        jcomps.setPreferredSize(this, sizes.getFieldsWidth(), sizes.getFieldsHeight());

        GridBagLayout grid = new GridBagLayout();
        setLayout(grid);
    }

    //
    // Operations
    //

    /**
     * Adds the given fields to the current pane.
     *
     * @param fields the fields to add
     */
    public void addFields(Field... fields) {
        for (int idx = 0; idx < fields.length; idx++) {
            Field field = fields[idx];
            // The array index is the row, so calling addFields twice on one pane stacks the second
            // set onto the same rows.
            addField(field, idx);
        }
    }

    /**
     * Adds the given field to the current pane at the given row.
     *
     * @param field the field
     * @param row the row
     */
    public void addField(Field field, int row) {
        Insets topInsets = new Insets(2, 0, 0, 0);
        Insets bottomInsets = new Insets(0, 0, 2, 0);

        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;

        JLabel label = field.getLabel();
        c.insets = topInsets;
        c.anchor = GridBagConstraints.NORTH;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.weightx = 0.2;
        // Each field takes two grid rows, label then text field; row 3 uses grid rows 6 and 7.
        c.gridy = 2 * row;
        add(label, c);

        JTextField textField = field.getTextField();
        c.insets = bottomInsets;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridy = 2 * row + 1;
        c.weightx = 6.0;
        add(textField, c);
    }

    public void addRigidArea(int row) {
        Insets bottomInsets = new Insets(0, 0, 2, 0);

        GridBagConstraints c = new GridBagConstraints();

        // The field height holds the text-field slot of a row open when that row has no field.
        Component strut = Box.createRigidArea(new Dimension(0, JTextFields.DEFAULT_HEIGHT));
        JComponents jcomps = new JComponents();
        // The cast depends on Box.createRigidArea returning a JComponent, which Swing does.
        jcomps.addBorder((JComponent)strut, "area", 5);

        c.insets = bottomInsets;
        c.fill = GridBagConstraints.VERTICAL;
        c.gridy = 2 * row + 1;
        c.weightx = 6.0;
        add(strut, c);
    }

    //
    // Helpers
    //

    protected void setEnabled(Field field, boolean enabled, String text) {
        JTextField textField = field.getTextField();
        textField.setEnabled(enabled);

        // Enabling puts in the default only when the field is empty, so typed values survive;
        // disabling always clears it.
        if (enabled && textField.getText().isEmpty()) {
            textField.setText(text);
        } else if (!enabled) {
            textField.setText("");
        }
    }
}
