/*
 * Stand-in for the old Batik class org.apache.batik.util.DocumentListener, written from its callers.
 */
package org.apache.batik.util;

/**
 * Hears what happens to a document while it loads.
 */
public interface DocumentListener {

    void processDocumentEvent(DocumentEvent evt);
}
