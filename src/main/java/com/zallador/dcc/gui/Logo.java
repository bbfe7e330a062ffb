package com.zallador.dcc.gui;

import java.awt.Color;

/**
 * The logo colours.
 */
public class Logo {
    /** The blue of the logo, also the background around it. */
    public static final Color SAG_BLUE = new Color(0, 47, 108);
}
