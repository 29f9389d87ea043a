/*
 * Stand-in for the old Batik class org.apache.batik.dom.svg.SVGDocumentFactory, written from its
 * callers. Parsing is done by the SAX parser that the caller names.
 */
package org.apache.batik.dom.svg;

import java.io.StringReader;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Builds SVG documents from XML text.
 */
public class SVGDocumentFactory {

    protected String parserClassName;

    public SVGDocumentFactory(String parserClassName) {
        this.parserClassName = parserClassName;
    }

    /**
     * Reads the document from the given source; the URI is used when the source has none.
     */
    public SVGOMDocument createDocument(String uri, InputSource is) throws Exception {
        if (is.getSystemId() == null) {
            is.setSystemId(uri);
        }
        XMLReader reader = XMLReaderFactory.createXMLReader(parserClassName);
        reader.setFeature("http://xml.org/sax/features/namespaces", true);
        // No machine here reaches the web: the SVG DTD is answered with an empty one.
        reader.setEntityResolver((publicId, systemId) ->
                new InputSource(new StringReader("")));
        SVGOMDocument doc = new SVGOMDocument();
        doc.setDocumentURI(uri);
        TransformerFactory.newInstance().newTransformer()
                .transform(new SAXSource(reader, is), new DOMResult(doc));
        return doc;
    }
}
