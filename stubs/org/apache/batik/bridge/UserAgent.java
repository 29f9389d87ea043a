/*
 * Stand-in for the old Batik class org.apache.batik.bridge.UserAgent, written from its callers.
 */
package org.apache.batik.bridge;

/**
 * What the canvas needs from the program that shows it.
 */
public interface UserAgent {

    /**
     * Shows the given error to the user.
     */
    void displayError(Exception e);
}
