/*
 * Writes a DOM tree to a Writer by recursing through writeXml and writeChildren. A document or
 * fragment writes only its children, and an element writes its tag, its attributes, an xmlns where
 * needed and its children in order. Text and attribute values go through escape, while CDATA
 * sections, comments and processing instructions go out as they stand.
 */
import java.io.IOException;
import java.io.Writer;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Writes a document, fragment or element as XML text.
 */
public class XmlWriter {

    /**
     * Writes the node and all below it.
     */
    public static void writeXml(Node node, Writer w) throws IOException {
        switch (node.getNodeType()) {
            case Node.ELEMENT_NODE:
                w.write("<" + node.getNodeName());
                NamedNodeMap attrs = node.getAttributes();
                boolean declared = false;
                for (int i = 0; i < attrs.getLength(); i++) {
                    Attr a = (Attr) attrs.item(i);
                    // Notes whether the element already carries a default-namespace attribute, so
                    // the one below is not written twice.
                    declared |= a.getName().equals("xmlns");
                    w.write(" " + a.getName() + "=\"" + escape(a.getValue()) + "\"");
                }
                String ns = node.getNamespaceURI();
                // A root svg element has the document node as parent, whose namespace is null, so
                // it gets xmlns; its children in the same namespace get none.
                Node parent = node.getParentNode();
                // A namespace that the parser kept apart from the attributes is declared again.
                if (ns != null && node.getPrefix() == null && !declared
                        && (parent == null || !ns.equals(parent.getNamespaceURI()))) {
                    w.write(" xmlns=\"" + escape(ns) + "\"");
                }
                // An element with no children is closed as <name/> instead of with an end tag.
                if (!node.hasChildNodes()) {
                    w.write("/>");
                    break;
                }
                w.write(">");
                writeChildren(node, w);
                w.write("</" + node.getNodeName() + ">");
                break;
            case Node.TEXT_NODE:
                w.write(escape(node.getNodeValue()));
                break;
            case Node.CDATA_SECTION_NODE:
                w.write("<![CDATA[" + node.getNodeValue() + "]]>");
                break;
            case Node.COMMENT_NODE:
                w.write("<!--" + node.getNodeValue() + "-->");
                break;
            case Node.PROCESSING_INSTRUCTION_NODE:
                w.write("<?" + node.getNodeName() + " " + node.getNodeValue() + "?>");
                break;
            case Node.DOCUMENT_NODE:
            case Node.DOCUMENT_FRAGMENT_NODE:
                writeChildren(node, w);
                break;
            // Other node types, such as document types and entity references, write nothing.
            default:
                break;
        }
    }

    private static void writeChildren(Node node, Writer w) throws IOException {
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            writeXml(c, w);
        }
    }

    /**
     * The ampersand goes first, or the later entities would be escaped again; a<"b" becomes
     * a&lt;&quot;b&quot;.
     */
    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
