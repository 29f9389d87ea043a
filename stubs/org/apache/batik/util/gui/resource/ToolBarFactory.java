/*
 * Stand-in for the old Batik class org.apache.batik.util.gui.resource.ToolBarFactory, written from
 * its callers.
 */
package org.apache.batik.util.gui.resource;

import java.util.ResourceBundle;

import javax.swing.JToolBar;

/**
 * Builds a tool bar from a resource bundle: NAME lists its buttons, "-" stands for a gap.
 */
public class ToolBarFactory {

    protected ResourceManager resources;

    protected ButtonFactory buttons;

    public ToolBarFactory(ResourceBundle rb, ActionMap am) {
        resources = new ResourceManager(rb);
        buttons = new ButtonFactory(rb, am);
    }

    public JToolBar createJToolBar(String name) {
        JToolBar tb = new JToolBar();
        for (String item : resources.getStringList(name)) {
            if (item.equals("-")) {
                tb.addSeparator();
            } else {
                tb.add(buttons.createJButton(item));
            }
        }
        return tb;
    }
}
