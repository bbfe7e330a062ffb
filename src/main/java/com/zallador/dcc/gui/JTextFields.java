package com.zallador.dcc.gui;

import java.awt.Dimension;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Creates text and password fields of a given size.
 */
public class JTextFields {
    /** The width of a field that spans a pane. */
    public static final int DEFAULT_WIDTH = 400;

    /** The height of a field and of its label; FieldsPane holds empty rows open by the same height. */
    public static final int DEFAULT_HEIGHT = 21;

    /**
     * Creates a text field with the given text, columns and preferred size.
     *
     * @param text the initial text
     * @param columns the number of columns
     * @param width the preferred width
     * @param height the preferred height
     * @return the text field
     */
    public JTextField createField(String text, int columns, int width, int height) {
        JTextField field = new JTextField(text, columns);
        // With nonzero columns, JTextField computes its preferred width from them. The width given
        // counts only when columns is 0; the height always holds.
        field.setPreferredSize(new Dimension(width, height));
        return field;
    }

    /**
     * Creates a password field with the given text, columns and preferred size.
     *
     * @param text the initial password
     * @param columns the number of columns
     * @param width the preferred width
     * @param height the preferred height
     * @return the password field
     */
    public JPasswordField createPasswordField(String text, int columns, int width, int height) {
        JPasswordField field = new JPasswordField(text, columns);
        // The same rule applies here, since JPasswordField is a JTextField.
        field.setPreferredSize(new Dimension(width, height));
        return field;
    }
}
