package com.zallador.dcc.gui;

import java.awt.GraphicsEnvironment;

/**
 * The frame controls sizes. Every getter is given by the standard and the compact layouts.
 */
public abstract class Sizes {
    /** The layout in use, chosen once on first request. */
    private static Sizes instance = null;

    /**
     * Returns the compact sizes when the usable screen height is below the standard frame height,
     * the standard sizes otherwise (and without a display).
     */
    public static synchronized Sizes getInstance() {
        // Synchronized, so concurrent first calls build a single instance. Later calls return it
        // unchanged, even if the screen changes.
        if (instance == null) {
            if (GraphicsEnvironment.isHeadless()) {
                // Screen queries throw HeadlessException without a display, so they are not made
                // here.
                instance = new SizesStandard();
            }
            else {
                GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
                // The usable bounds leave out task bars and docks.
                int screenHeight = ge.getMaximumWindowBounds().height;
                // An equal height is enough, and only a strictly smaller screen gets the compact
                // layout.
                instance = screenHeight < SizesStandard.FRAME_HEIGHT ? new SizesCompact() : new SizesStandard();
            }
        }
        return instance;
    }

    public abstract int getFontSize();

    public abstract int getAboutHeight();

    public abstract int getAboutWidth();

    public abstract int getActionHeight();

    public abstract int getActionTypeWidth();

    public abstract int getButtonHeight();

    public abstract int getButtonWidth();

    public abstract int getButtonWidthWide();

    public abstract int getCheckboxFieldsHeight();

    public abstract int getCheckboxFieldsWidth();

    public abstract int getConnectionHeight();

    public abstract int getDbTypeWidth();

    public abstract int getFieldsHeight();

    public abstract int getFieldsWidth();

    public abstract int getFooterHeight();

    public abstract int getFrameHeight();

    public abstract int getFrameWidth();

    public abstract int getInputsHeight();

    public abstract int getInputsWidth();

    public abstract int getMainWidth();

    public abstract int getPaneVerticalSpace();

    public abstract int getProdcompHeight();

    public abstract int getProdcompWidth();

    public abstract int getTablespacesPaneHeight();
}
