/*
 * Stand-in for the old Batik class org.apache.batik.dom.svg.SVGOMDocument, written from its
 * callers. The DOM itself is batik-dom's GenericDocument.
 */
package org.apache.batik.dom.svg;

import org.apache.batik.dom.AbstractDocument;
import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.dom.GenericDocument;
import org.apache.batik.dom.GenericElementNS;
import org.w3c.dom.Element;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.ViewCSS;
import org.w3c.dom.views.DocumentView;

/**
 * An SVG document: a DOM document that carries the context it is shown in.
 */
public class SVGOMDocument extends GenericDocument {

    protected DefaultSVGContext context;

    public SVGOMDocument() {
        super(null, GenericDOMImplementation.getDOMImplementation());
    }

    public void setSVGContext(DefaultSVGContext ctx) {
        context = ctx;
    }

    /**
     * Returns the context that setSVGContext gave, or null.
     */
    public DefaultSVGContext getSVGContext() {
        return context;
    }

    public Element createElementNS(String namespaceURI, String qualifiedName) {
        return new SVGOMElement(namespaceURI, qualifiedName, this);
    }

    protected org.w3c.dom.Node newNode() {
        return new SVGOMDocument();
    }

    /**
     * An element that is also the view of its document, as the DOM viewer asks of the root.
     */
    protected static class SVGOMElement extends GenericElementNS implements ViewCSS {

        protected SVGOMElement() {
        }

        protected SVGOMElement(String nsURI, String qname, AbstractDocument owner) {
            super(nsURI, qname, owner);
        }

        protected org.w3c.dom.Node newNode() {
            return new SVGOMElement();
        }

        public DocumentView getDocument() {
            throw new UnsupportedOperationException();
        }

        public CSSStyleDeclaration getComputedStyle(Element elt, String pseudoElt) {
            throw new UnsupportedOperationException();
        }
    }
}
