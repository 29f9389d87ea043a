/*
 * Stand-in for the old Batik class org.apache.batik.util.gui.UserStyleDialog, written from its
 * callers.
 */
package org.apache.batik.util.gui;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * A dialog in which the user names a style sheet; OK tells the handler.
 */
public class UserStyleDialog extends JDialog {

    /**
     * Hears the style sheet that the user chose.
     */
    public interface ChangeHandler {
        void userStyleSheetURIChanged(String uri);
    }

    protected JTextField textField = new JTextField(30);

    protected ChangeHandler handler;

    public UserStyleDialog(JFrame owner) {
        super(owner, "User style sheet", true);
        getContentPane().add(new JLabel("Style sheet URI:"), BorderLayout.NORTH);
        getContentPane().add(textField, BorderLayout.CENTER);
        getContentPane().add(URIChooser.createButtons(this,
                e -> handler.userStyleSheetURIChanged(textField.getText())), BorderLayout.SOUTH);
    }

    public void setChangeHandler(ChangeHandler h) {
        handler = h;
    }
}
