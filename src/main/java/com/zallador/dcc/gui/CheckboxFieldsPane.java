/*
 * A panel with a checkbox on one row and a given FieldsPane on the row below, laid out with
 * GridBagLayout and sized from Sizes. One constraints object is reused, so the insets set for the
 * checkbox also apply to the fields. Callers read the checkbox state and reach the fields through
 * getters.
 */
package com.zallador.dcc.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class CheckboxFieldsPane
extends JPanel {
  public static final long serialVersionUID = 1L;

  private final JCheckBox checkbox;
  private final FieldsPane fields;

  public CheckboxFieldsPane(String checkboxLabel, FieldsPane fields) {
    JComponents jcomps = new JComponents();

    Sizes sizes = Sizes.getInstance();
    jcomps.setPreferredSize(this, sizes.getCheckboxFieldsWidth(), sizes.getCheckboxFieldsHeight());

    GridBagLayout grid = new GridBagLayout();
    setLayout(grid);
    GridBagConstraints c = new GridBagConstraints();

    c.fill   = GridBagConstraints.NONE;
    // With fill NONE the checkbox keeps its natural size, and it is anchored to the leading edge
    // of its cell.
    c.anchor = GridBagConstraints.LINE_START;
    c.gridx  = 0;
    c.gridy  = 0;
    c.insets = new Insets(5, 5, 5, 5);
    checkbox = new JCheckBox(checkboxLabel);
    add(checkbox, c);

    // The fields pane stretches horizontally to the width of the column.
    c.fill  = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.CENTER;
    c.gridx  = 0;
    c.gridy  = 1;
    this.fields = fields;
    add(this.fields, c);
  }

  public boolean isSelected() {
    return checkbox.isSelected();
  }

  public JCheckBox getCheckBox() {
    return checkbox;
  }

  public FieldsPane getFields() {
    return fields;
  }

  public void setEnabled(boolean b) {
    // This override changes only the checkbox; the panel itself and the fields pane keep their
    // enabled state.
    checkbox.setEnabled(b);
  }
}
