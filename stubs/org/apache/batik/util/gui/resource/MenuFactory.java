/*
 * Stand-in for the old Batik class org.apache.batik.util.gui.resource.MenuFactory, written from
 * its callers.
 */
package org.apache.batik.util.gui.resource;

import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Builds a menu bar from a resource bundle: NAME lists its menus, each menu lists its items
 * ("-" for a separator), and each item has NAME.text, NAME.action and NAME.type (CHECK for a
 * check box item).
 */
public class MenuFactory {

    protected ResourceManager resources;

    protected ActionMap actions;

    public MenuFactory(ResourceBundle rb, ActionMap am) {
        resources = new ResourceManager(rb);
        actions = am;
    }

    public JMenuBar createJMenuBar(String name) {
        JMenuBar mb = new JMenuBar();
        for (String menuName : resources.getStringList(name)) {
            JMenu menu = new JMenu(resources.getString(menuName + ".text"));
            for (String item : resources.getStringList(menuName)) {
                if (item.equals("-")) {
                    menu.addSeparator();
                } else {
                    AbstractButton b = "CHECK".equals(resources.getOptional(item + ".type"))
                            ? new JCheckBoxMenuItem() : new JMenuItem();
                    resources.setUp(b, item, actions);
                    menu.add(b);
                }
            }
            mb.add(menu);
        }
        return mb;
    }
}
