/*
 * Stand-in for the old Batik class org.apache.batik.util.DocumentLoadRunnable, written from its
 * callers.
 */
package org.apache.batik.util;

import org.apache.batik.dom.svg.SVGDocumentFactory;
import org.apache.batik.dom.svg.SVGOMDocument;
import org.xml.sax.InputSource;

/**
 * Loads a document on a thread of its own and tells a listener how it goes: 1 started,
 * 2 loaded, 15 built, 254 cancelled, 255 failed.
 */
public class DocumentLoadRunnable implements Runnable {

    protected String uri;

    protected DocumentListener listener;

    protected SVGDocumentFactory factory;

    protected DocumentLoadRunnable(String uri, DocumentListener listener,
                                   SVGDocumentFactory factory) {
        this.uri = uri;
        this.listener = listener;
        this.factory = factory;
    }

    public static Thread createLoaderThread(String uri, DocumentListener listener,
                                            SVGDocumentFactory factory) {
        return new Thread(new DocumentLoadRunnable(uri, listener, factory));
    }

    public void run() {
        fire(1, null, null);
        SVGOMDocument doc;
        try {
            doc = factory.createDocument(uri, new InputSource(uri));
        } catch (Exception e) {
            if (Thread.currentThread().isInterrupted()) {
                fire(254, null, null);
            } else {
                fire(255, null, e);
            }
            return;
        }
        if (Thread.currentThread().isInterrupted()) {
            fire(254, null, null);
            return;
        }
        fire(2, doc, null);
        fire(15, doc, null);
    }

    protected void fire(int type, Object value, Exception e) {
        listener.processDocumentEvent(new DocumentLoadingEvent(type, value, e));
    }
}
