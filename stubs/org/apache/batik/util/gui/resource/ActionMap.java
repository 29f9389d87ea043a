/*
 * Stand-in for the old Batik class org.apache.batik.util.gui.resource.ActionMap, written from its
 * callers.
 */
package org.apache.batik.util.gui.resource;

import javax.swing.Action;

/**
 * Gives the Action that a resource names.
 */
public interface ActionMap {

    Action getAction(String key) throws MissingListenerException;
}
