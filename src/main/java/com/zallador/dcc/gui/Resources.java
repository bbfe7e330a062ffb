package com.zallador.dcc.gui;

import com.zallador.dcc.resources.DCCBundle;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * The texts and images the window shows.
 */
public class Resources {
    /** The size of the logo placeholder. */
    private static final int LOGO_WIDTH = 240;
    private static final int LOGO_HEIGHT = 40;

    /**
     * Returns the copyright notice.
     *
     * @return the copyright
     */
    public String getCopyright() {
        return DCCBundle.resource("COPYRIGHT");
    }

    /**
     * Returns the logo. The logo art is not at hand, so this is a blank (transparent) image of the
     * logo's size; the banner's own background shows through it.
     *
     * @return the logo image
     */
    public ImageIcon getLogoImage() {
        // An ARGB image keeps an alpha channel, and a new image starts with every pixel fully
        // transparent.
        return new ImageIcon(new BufferedImage(LOGO_WIDTH, LOGO_HEIGHT, BufferedImage.TYPE_INT_ARGB));
    }
}
