package com.zallador.dcc.gui;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * Creates buttons.
 */
public class JButtons {
    /**
     * Creates a button; only a default-capable button can become its window's default button,
     * the one Enter presses.
     *
     * @param label the label
     * @param isDefault whether the button may be the default button
     * @return the button
     */
    public JButton createButton(String label, boolean isDefault) {
        JButton button = new JButton(label);
        button.setDefaultCapable(isDefault);
        return button;
    }

    /**
     * Creates a button of the given preferred size.
     *
     * @param label the label
     * @param isDefault whether the button may be the default button
     * @param width the preferred width
     * @param height the preferred height
     * @return the button
     */
    public JButton createButton(String label, boolean isDefault, int width, int height) {
        // Builds on the two-argument form, so the default-capable flag is set the same way.
        JButton button = createButton(label, isDefault);
        // Only the preferred size is set, and layouts that ignore it may still stretch the button.
        button.setPreferredSize(new Dimension(width, height));
        return button;
    }
}
