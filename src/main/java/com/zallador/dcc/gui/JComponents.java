package com.zallador.dcc.gui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Helpers for sizing, bordering, aligning and enabling Swing components.
 */
public class JComponents {
    /**
     * Sets the preferred size of the component.
     *
     * @param comp the component
     * @param width the preferred width
     * @param height the preferred height
     */
    public void setPreferredSize(JComponent comp, int width, int height) {
        // Only the preferred size is set; the minimum and maximum stay as they were.
        comp.setPreferredSize(new Dimension(width, height));
    }

    /**
     * Surrounds the component with a titled border, the contents kept the given number of pixels
     * inside it.
     *
     * @param comp the component
     * @param title the border title
     * @param indent the space between the border and the contents
     */
    public void addBorder(JComponent comp, String title, int indent) {
        Border titled = BorderFactory.createTitledBorder(title);
        Border space = BorderFactory.createEmptyBorder(indent, indent, indent, indent);
        // The titled border is outside and the empty border inside, so the indent lies between the
        // title line and the contents.
        comp.setBorder(BorderFactory.createCompoundBorder(titled, space));
    }

    /**
     * Enables or disables each of the components.
     *
     * @param enabled whether to enable
     * @param comps the components
     */
    public void setEnabled(boolean enabled, Component... comps) {
        for (Component comp : comps) {
            // Disabling a container leaves its children enabled, so each component must be listed
            // itself.
            comp.setEnabled(enabled);
        }
    }

    /**
     * Aligns the components on their left edges, within a box.
     *
     * @param comps the components
     */
    public void setLeftAlignment(JComponent... comps) {
        for (JComponent comp : comps) {
            // Only layouts that read the alignment, such as BoxLayout, use it; components in one
            // box should share it.
            comp.setAlignmentX(Component.LEFT_ALIGNMENT);
        }
    }

    /**
     * Aligns the components on their top edges, within a box.
     *
     * @param comps the components
     */
    public void setTopAlignment(JComponent... comps) {
        for (JComponent comp : comps) {
            // Same rule as setLeftAlignment, but along the vertical axis.
            comp.setAlignmentY(Component.TOP_ALIGNMENT);
        }
    }
}
