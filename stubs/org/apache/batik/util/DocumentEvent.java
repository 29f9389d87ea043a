/*
 * Stand-in for the old Batik class org.apache.batik.util.DocumentEvent, written from its callers.
 */
package org.apache.batik.util;

/**
 * An event about a document: its class (LOADING or PROPERTY), its type code, a value and an
 * exception.
 */
public class DocumentEvent {

    public static final int LOADING = 1;

    public static final int PROPERTY = 2;

    public int classid;

    public int type;

    protected Object value;

    protected Exception exception;

    public DocumentEvent(int classid, int type, Object value, Exception exception) {
        this.classid = classid;
        this.type = type;
        this.value = value;
        this.exception = exception;
    }

    public Object getValue() {
        return value;
    }

    public Exception getException() {
        return exception;
    }
}
