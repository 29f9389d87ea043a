/*
 * Stand-in for the old Batik class org.apache.batik.util.gui.URIChooser, written from its callers.
 */
package org.apache.batik.util.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

/**
 * A dialog that asks for a URI, typed or browsed for; OK runs the given Action.
 */
public class URIChooser extends JDialog {

    protected JTextField textField = new JTextField(30);

    protected FileFilter fileFilter;

    public URIChooser(JFrame owner, Action okAction) {
        super(owner, "Open page", true);
        JButton browse = new JButton("Browse...");
        browse.addActionListener(e -> {
            JFileChooser fc = new JFileChooser(".");
            fc.setFileFilter(fileFilter);
            if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                textField.setText(fc.getSelectedFile().getPath());
            }
        });
        JPanel p = new JPanel(new BorderLayout());
        p.add(textField, BorderLayout.CENTER);
        p.add(browse, BorderLayout.EAST);
        getContentPane().add(p, BorderLayout.CENTER);
        getContentPane().add(createButtons(this, okAction), BorderLayout.SOUTH);
    }

    public void setFileFilter(FileFilter ff) {
        fileFilter = ff;
    }

    public String getText() {
        return textField.getText();
    }

    /**
     * OK and Cancel buttons for a dialog: both hide it, OK tells the listener first.
     */
    static JPanel createButtons(JDialog d, ActionListener ok) {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> {
            d.setVisible(false);
            ok.actionPerformed(e);
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> d.setVisible(false));
        p.add(okButton);
        p.add(cancel);
        return p;
    }
}
