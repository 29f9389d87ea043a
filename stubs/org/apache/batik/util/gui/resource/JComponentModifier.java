/*
 * Stand-in for the old Batik class org.apache.batik.util.gui.resource.JComponentModifier, written
 * from its callers.
 */
package org.apache.batik.util.gui.resource;

import javax.swing.JComponent;

/**
 * An Action that is told of each component it drives.
 */
public interface JComponentModifier {

    void addJComponent(JComponent c);
}
