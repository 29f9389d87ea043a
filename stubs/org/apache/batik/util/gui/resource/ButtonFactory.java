/*
 * Stand-in for the old Batik class org.apache.batik.util.gui.resource.ButtonFactory, written from
 * its callers.
 */
package org.apache.batik.util.gui.resource;

import java.util.ResourceBundle;

import javax.swing.JButton;

/**
 * Builds buttons from a resource bundle: NAME.text, NAME.tooltip and NAME.action, the name of the
 * button's Action in the map (which may be null).
 */
public class ButtonFactory {

    protected ResourceManager resources;

    protected ActionMap actions;

    public ButtonFactory(ResourceBundle rb, ActionMap am) {
        resources = new ResourceManager(rb);
        actions = am;
    }

    public JButton createJButton(String name) {
        JButton b = new JButton();
        resources.setUp(b, name, actions);
        return b;
    }
}
