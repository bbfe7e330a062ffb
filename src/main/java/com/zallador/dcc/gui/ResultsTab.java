package com.zallador.dcc.gui;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The tab showing the output of the executed actions.
 */
public class ResultsTab
extends JPanel {
    public static final long serialVersionUID = 1L;

    private final JTextArea text;

    public ResultsTab() {
        super(new BorderLayout());
        text = new JTextArea();
        text.setEditable(false);
        // Monospaced, so text output laid out in columns stays aligned.
        text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, Sizes.getInstance().getFontSize()));
        add(new JScrollPane(text), BorderLayout.CENTER);
    }

    /**
     * Appends the line to the output, keeping the last line in view. Actions may run outside the
     * event thread, so the text area is changed on it.
     *
     * @param line the line
     */
    public void addLine(String line) {
        if (EventQueue.isDispatchThread()) {
            text.append(line + "\n");
            // Moving the caret to the end scrolls the pane to the newest line.
            text.setCaretPosition(text.getDocument().getLength());
        }
        else {
            // This re-enters on the event thread, where the first branch runs. invokeLater keeps
            // posting order, so lines from one thread stay in order.
            EventQueue.invokeLater(() -> addLine(line));
        }
    }
}
