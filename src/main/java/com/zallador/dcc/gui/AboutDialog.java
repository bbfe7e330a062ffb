package com.zallador.dcc.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class AboutDialog
extends JDialog
{
    public static final long serialVersionUID = 1L;

    public AboutDialog(JFrame frame) {
        super(frame, "About");
        setLayout(new GridBagLayout());
        setBackground(Logo.SAG_BLUE);

        GUIEnvironment env = new GUIEnvironment();
        JComponents jcomps = new JComponents();

        ImageIcon image = new Resources().getLogoImage();
        JLabel banner = new JLabel(image);
        banner.setHorizontalAlignment(SwingConstants.LEFT);
        banner.setBackground(Logo.SAG_BLUE);
        banner.setOpaque(true);

        GridBagConstraints c = new GridBagConstraints();
        c.anchor  = GridBagConstraints.NORTH;
        c.fill    = GridBagConstraints.HORIZONTAL;
        c.weightx = 0.2;
        c.weighty = 0.2;
        c.gridx   = 0;
        c.gridy   = 0;
        c.insets  = new Insets(5, 5, 5, 5);
        // Row 0 holds the banner.
        add(banner, c);

        StringBuilder productInfo = new StringBuilder();
        String version = env.getReleaseVersion();
        String build   = env.getBuild();
        productInfo.append("webMethods Database Component Configurator " + version + " " + build);
        // The version and build come from GUIEnvironment and are appended after the product title
        // on one line.
        JTextArea productInfoArea = new JTextArea(productInfo.toString());
        productInfoArea.setEditable(false);
        jcomps.addBorder(productInfoArea, "Product Information", 5);
        c.anchor  = GridBagConstraints.NORTH;
        c.weightx = 2.0;
        c.weighty = 0.2;
        c.gridy   = 1;
        c.fill    = GridBagConstraints.BOTH;
        add(productInfoArea, c);

        JTextArea copyrightArea = new JTextArea(env.getCopyright());
        copyrightArea.setEditable(false);
        copyrightArea.setLineWrap(true);
        copyrightArea.setWrapStyleWord(true);
        JScrollPane scroll = new JScrollPane(copyrightArea);
        jcomps.addBorder(scroll, "Copyright", 5);
        c.anchor  = GridBagConstraints.CENTER;
        c.gridy   = 2;
        c.weighty = 4.0;
        add(scroll, c);

        JButtons jbuttons = new JButtons();
        JButton close = jbuttons.createButton("Close", true);
        close.addActionListener(e -> { dispose(); });
        c.anchor  = GridBagConstraints.SOUTHEAST;
        // With fill NONE the button keeps its natural size and is pinned to the lower right of its
        // cell.
        c.fill    = GridBagConstraints.NONE;
        c.gridy   = 3;
        c.weighty = 0.2;
        add(close, c);

        KeyStroke esc = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        int condition = JComponent.WHEN_IN_FOCUSED_WINDOW;
        // This binding is on the root pane with WHEN_IN_FOCUSED_WINDOW, so Escape closes the
        // dialog whichever child has focus.
        getRootPane().registerKeyboardAction(e -> { dispose(); }, esc, condition);

        Sizes sizes = Sizes.getInstance();
        Dimension prefSize = new Dimension(sizes.getAboutWidth(), sizes.getAboutHeight());
        setPreferredSize(prefSize);
        // Setting the minimum to the same size stops the dialog from being shrunk below its
        // configured size.
        setMinimumSize(prefSize);

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // A null reference centers the dialog on the screen.
        setLocationRelativeTo(null);
        // The dialog becomes visible at the end of construction, so creating an AboutDialog is
        // enough to show it.
        setVisible(true);
    }
}
