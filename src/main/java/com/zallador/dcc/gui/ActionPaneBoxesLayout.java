/*
 * Arranges the action panel's controls with nested Swing Boxes. A top row has the labelled type
 * and version combos. A bottom row has the radio buttons beside the name list. The two rows are
 * stacked with a 15-pixel gap, and the whole box is sized a little smaller than the panel.
 */
package com.zallador.dcc.gui;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

public class ActionPaneBoxesLayout {
  public void setup(
    JPanel panel,
    JLabel typeLabel,
    JComboBox<String> actions,
    JLabel versionsLabel,
    JComboBox<String> versions,
    JRadioButton componentButton,
    JRadioButton productButton,
    JScrollPane listScroller
  ) {
    // left
    Box buttons = Box.createVerticalBox();
    buttons.add(componentButton);
    buttons.add(productButton);

    JComponents jcomps = new JComponents();
    // Left alignment lines up the labels and combos inside their vertical boxes, and top alignment
    // keeps the buttons and the list flush at the top of the bottom row.
    jcomps.setLeftAlignment(typeLabel, actions, versionsLabel, versions);
    jcomps.setTopAlignment(buttons, listScroller);

    // right
    Box top = Box.createHorizontalBox();
    Box type = createLabelComboBox(typeLabel, actions);
    Box version = createLabelComboBox(versionsLabel, versions);
    // The same 15-pixel rigid space comes before each labelled combo and between the buttons and
    // the list.
    Dimension space = new Dimension(15, 0);
    top.add(Box.createRigidArea(space));
    top.add(type);
    top.add(Box.createRigidArea(space));
    top.add(version);
    // The trailing glue pushes both combos to the left.
    top.add(Box.createHorizontalGlue());

    Box bottom = Box.createHorizontalBox();
    bottom.add(buttons);
    bottom.add(Box.createRigidArea(space));
    bottom.add(listScroller);
    // Horizontal glue absorbs the extra width at the right end.
    bottom.add(Box.createHorizontalGlue());

    // overall
    Box box = Box.createVerticalBox();
    box.add(top);
    box.add(Box.createRigidArea(new Dimension(0, 15)));
    box.add(bottom);
    Sizes sizes = Sizes.getInstance();
    // The 10 pixels taken off each dimension leave room for the panel's titled border set in
    // ActionPane.
    int width = sizes.getMainWidth() - 10;
    int height = sizes.getActionHeight() - 10;
    jcomps.setPreferredSize(box, width, height);
    panel.add(box);
  }

  private Box createLabelComboBox(JLabel label, JComboBox<String> comboBox) {
    // Each label sits 5 pixels above its combo in a vertical box.
    Dimension space = new Dimension(0, 5);
    Box box = Box.createVerticalBox();
    box.add(label);
    box.add(Box.createRigidArea(space));
    box.add(comboBox);
    return box;
  }
}
