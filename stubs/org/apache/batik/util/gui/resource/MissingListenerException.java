/*
 * Stand-in for the old Batik class org.apache.batik.util.gui.resource.MissingListenerException,
 * written from its callers.
 */
package org.apache.batik.util.gui.resource;

/**
 * Thrown when an action map holds no Action of the name asked for.
 */
public class MissingListenerException extends RuntimeException {

    public MissingListenerException(String key) {
        super("No action " + key);
    }
}
