/*
 * Lays out a one-row footer in which an empty, stretching label in column 1 pushes the Save
 * settings, Close and Execute buttons in columns 2 to 4 toward the right edge. The buttons are
 * exposed through getters so callers can attach their listeners. Execute is the only button
 * created with true as the second argument to createButton.
 */
package com.zallador.dcc.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Footer with the save settings, close and execute buttons.
 */
public class Footer extends JPanel {

    public static final long serialVersionUID = 1L;

    private final JButton save;
    private final JButton execute;
    private final JButton close;

    /**
     * Creates a new Footer.
     */
    public Footer() {
        setLayout(new GridBagLayout());
        JComponents jcomps = new JComponents();

        Sizes sizes = Sizes.getInstance();
        jcomps.setPreferredSize(this, sizes.getMainWidth(), sizes.getFooterHeight());

        GridBagConstraints c = new GridBagConstraints();
        // These starting values are only a base: anchor, fill, weightx and gridx are all
        // overwritten before the first add, and only the insets carry over to the fill label.
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.2;
        c.gridx = 0;
        c.gridy = 0;
        c.insets = new Insets(5, 5, 5, 5);

        JLabel fill = new JLabel();
        c.anchor = GridBagConstraints.CENTER;
        c.fill = GridBagConstraints.HORIZONTAL;
        // Weight 4.0 against 0.1 for each button lets this label absorb most of the extra width.
        c.weightx = 4.0;
        c.gridx = 1;
        add(fill, c);

        c.anchor = GridBagConstraints.EAST;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.1;
        c.gridx = 2;

        // Buttons get a larger bottom inset of 10 than the fill label.
        c.insets = new Insets(5, 5, 10, 5);
        JButtons jbuttons = new JButtons();
        save = jbuttons.createButton("Save settings", false, sizes.getButtonWidthWide(),
                                     sizes.getButtonHeight());
        add(save, c);

        // Only the column changes; the other constraints are reused from the save button.
        c.gridx = 3;
        close = jbuttons.createButton("Close", false, sizes.getButtonWidthWide(),
                                      sizes.getButtonHeight());
        add(close, c);

        c.gridx = 4;
        execute = jbuttons.createButton("Execute", true, sizes.getButtonWidthWide(),
                                        sizes.getButtonHeight());
        add(execute, c);
    }

    //
    // Access
    //

    public JButton getSave() { return save; }

    public JButton getExecute() { return execute; }

    public JButton getClose() { return close; }
}
