/*
 * Stand-in for the old Batik class org.apache.batik.util.gui.DOMViewer, written from its callers.
 */
package org.apache.batik.util.gui;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.css.ViewCSS;

/**
 * A window that shows a document as a tree of its nodes.
 */
public class DOMViewer extends JFrame {

    protected JTree tree = new JTree(new DefaultMutableTreeNode());

    public DOMViewer() {
        super("DOM viewer");
        getContentPane().add(new JScrollPane(tree));
        setSize(400, 500);
    }

    public void setDocument(Document doc, ViewCSS view) {
        tree.setModel(new DefaultTreeModel(createNode(doc)));
    }

    protected DefaultMutableTreeNode createNode(Node n) {
        String label = n.getNodeType() == Node.TEXT_NODE
                ? "\"" + n.getNodeValue() + "\"" : n.getNodeName();
        DefaultMutableTreeNode tn = new DefaultMutableTreeNode(label);
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
            tn.add(createNode(c));
        }
        return tn;
    }
}
