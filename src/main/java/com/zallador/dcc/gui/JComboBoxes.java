package com.zallador.dcc.gui;

import java.util.List;

import javax.swing.JComboBox;

/**
 * Creates combo boxes of strings.
 */
public class JComboBoxes {
    /**
     * Creates a combo box of the items, with the item at the given index selected.
     *
     * @param selectedIndex the index of the selected item
     * @param items the items
     * @return the combo box
     */
    public JComboBox<String> createComboBox(int selectedIndex, String... items) {
        JComboBox<String> box = new JComboBox<String>(items);
        // The index must lie within the items, or be -1 for no selection; otherwise
        // setSelectedIndex throws.
        box.setSelectedIndex(selectedIndex);
        return box;
    }

    /**
     * Creates a combo box of the items with the given one selected; a null or empty selection
     * leaves the first item selected.
     *
     * @param selected the selected item
     * @param items the items
     * @return the combo box
     */
    public JComboBox<String> createComboBox(String selected, List<String> items) {
        // The list is copied into an array, so later changes to it do not reach the box.
        JComboBox<String> box = new JComboBox<String>(items.toArray(new String[0]));
        if (selected != null && !selected.isEmpty()) {
            // The box is not editable, so an item missing from the list leaves the selection
            // unchanged.
            box.setSelectedItem(selected);
        }
        return box;
    }
}
