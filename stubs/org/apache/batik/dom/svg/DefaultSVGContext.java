/*
 * Stand-in for the old Batik class org.apache.batik.dom.svg.DefaultSVGContext, written from its
 * callers.
 */
package org.apache.batik.dom.svg;

import org.apache.batik.bridge.UserAgent;

/**
 * The context a document is shown in: its user agent and the user's style sheet.
 */
public class DefaultSVGContext {

    protected UserAgent userAgent;

    protected String userStyleSheetURI;

    public void setUserAgent(UserAgent ua) {
        userAgent = ua;
    }

    public void setUserStyleSheetURI(String uri) {
        userStyleSheetURI = uri;
    }

    /**
     * Returns the style sheet that the canvas applies to the document.
     */
    public String getUserStyleSheetURI() {
        return userStyleSheetURI;
    }
}
