/*
 * Stand-in for the old Batik class org.apache.batik.util.gui.resource.ResourceManager, written
 * from its callers.
 */
package org.apache.batik.util.gui.resource;

import java.util.ResourceBundle;

/**
 * Reads strings and numbers from a resource bundle.
 */
public class ResourceManager {

    protected ResourceBundle bundle;

    public ResourceManager(ResourceBundle rb) {
        bundle = rb;
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    public int getInteger(String key) {
        return Integer.parseInt(getString(key).trim());
    }

    /**
     * The words of a resource, split at white space.
     */
    String[] getStringList(String key) {
        return getString(key).trim().split("\\s+");
    }

    /**
     * The resource, or null where the bundle has none.
     */
    String getOptional(String key) {
        return bundle.containsKey(key) ? bundle.getString(key) : null;
    }

    /**
     * Gives the button the text, tip and Action that the resources name for it.
     */
    void setUp(javax.swing.AbstractButton b, String name, ActionMap map) {
        b.setText(getString(name + ".text"));
        b.setToolTipText(getOptional(name + ".tooltip"));
        String action = getOptional(name + ".action");
        if (map != null && action != null) {
            javax.swing.Action a = map.getAction(action);
            b.addActionListener(a);
            if (a instanceof JComponentModifier) {
                ((JComponentModifier) a).addJComponent(b);
            }
        }
    }
}
