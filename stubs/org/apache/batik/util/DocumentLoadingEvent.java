/*
 * Stand-in for the old Batik class org.apache.batik.util.DocumentLoadingEvent, written from its
 * callers.
 */
package org.apache.batik.util;

/**
 * An event of the LOADING class.
 */
public class DocumentLoadingEvent extends DocumentEvent {

    public DocumentLoadingEvent(int type, Object value, Exception exception) {
        super(LOADING, type, value, exception);
    }
}
