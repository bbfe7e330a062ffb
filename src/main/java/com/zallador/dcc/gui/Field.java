package com.zallador.dcc.gui;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Wrapper for a label and a text field.
 */
public class Field {

    //
    // Instance data
    //

    private final JLabel label;
    private final JTextField textField;

    //
    // Constructors
    //

    /**
     * Creates a new field with the given contents. This calls the
     * <code>Field(String, int, String)</code> constructor.
     *
     * @param name the name
     * @param defValue the default value
     */
    public Field(String name, String defValue) {
        // 100 is the default number of text columns.
        this(name, 100, defValue);
    }

    /**
     * Creates a new field with the given contents. This calls the
     * <code>Field(String, int, String, boolean)</code> constructor.
     *
     * @param name the name
     * @param defValue the default value
     * @param isPassword if true, creates a password field
     */
    public Field(String name, String defValue, boolean isPassword) {
        this(name, 100, defValue, isPassword);
    }

    /**
     * Creates a new field with the given contents and the given column size.
     * This calls the <code>Field(String, int, String, boolean)</code> constructor.
     *
     * @param name the name
     * @param textColumns the number of text columns
     * @param defValue the default value
     */
    public Field(String name, int textColumns, String defValue) {
        this(name, textColumns, defValue, false);
    }

    /**
     * Creates a new field with the given contents and the given column size.
     *
     * @param name the name
     * @param textColumns the number of text columns
     * @param defValue the default value
     * @param isPassword if true, creates a password field
     */
    public Field(String name, int textColumns, String defValue, boolean isPassword) {
        JComponents jcomps = new JComponents();

        JTextFields jfields = new JTextFields();
        label = new JLabel(name);
        // The fixed label width of 120 lines up labels across fields; the text fields get 180.
        jcomps.setPreferredSize(label, 120, JTextFields.DEFAULT_HEIGHT);

        int width = 180;
        textField = isPassword ? jfields.createPasswordField(defValue, textColumns,
                                                             width, JTextFields.DEFAULT_HEIGHT) :
                    jfields.createField(defValue, textColumns, width, JTextFields.DEFAULT_HEIGHT);
    }

    /**
     * Returns the label.
     *
     * @return the label
     */
    public JLabel getLabel() { return label; }

    /**
     * Returns the text field.
     *
     * @return the field
     */
    public JTextField getTextField() { return textField; }

    /**
     * Returns the text content of the field.
     *
     * @return the value
     */
    public String getText() { return textField.getText(); }
}
