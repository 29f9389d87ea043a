/*
 * Stand-in for the old Batik class org.apache.batik.util.gui.LocationBar, written from its
 * callers.
 */
package org.apache.batik.util.gui;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A field for a location, with the locations visited before in its list.
 */
public class LocationBar extends JPanel {

    protected JComboBox<String> comboBox = new JComboBox<>();

    public LocationBar() {
        super(new BorderLayout());
        comboBox.setEditable(true);
        add(new JLabel("Location: "), BorderLayout.WEST);
        add(comboBox, BorderLayout.CENTER);
    }

    public String getText() {
        Object item = comboBox.getEditor().getItem();
        return item == null ? "" : item.toString();
    }

    public void setText(String s) {
        comboBox.getEditor().setItem(s);
    }

    public void addToHistory(String s) {
        String text = getText();
        comboBox.insertItemAt(s, 0);
        setText(text);
    }

    /**
     * The listener hears Enter in the field.
     */
    public void addActionListener(ActionListener l) {
        comboBox.getEditor().addActionListener(l);
    }
}
