/*
 * Stand-in for the old Batik class org.apache.batik.util.gui.LanguageDialog, written from its
 * callers.
 */
package org.apache.batik.util.gui;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * A dialog in which the user edits the preferred languages; OK tells the handler.
 */
public class LanguageDialog extends JDialog {

    protected JTextField textField = new JTextField(20);

    protected LanguageChangeHandler handler;

    public LanguageDialog(JFrame owner) {
        super(owner, "Languages", true);
        getContentPane().add(new JLabel("Preferred languages:"), BorderLayout.NORTH);
        getContentPane().add(textField, BorderLayout.CENTER);
        getContentPane().add(URIChooser.createButtons(this,
                e -> handler.languageChanged(textField.getText())), BorderLayout.SOUTH);
        pack();
    }

    public void setLanguageChangeHandler(LanguageChangeHandler h) {
        handler = h;
    }

    public void setLanguages(String s) {
        textField.setText(s);
    }
}
