/*
 * Base for whiteboard shapes, which subclasses make able to load data, draw onto an SVGGraphics2D
 * and report their parts. The y-position is kept in a static field, so all shapes share it. The
 * concrete helpers turn SVG into parsed Batik documents by writing it to an in-memory char buffer
 * and parsing it again with the parser named by getXMLParserClassName. updateBaseDoc merges the
 * groups of a drawn document into a base document as one new group.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.batik.dom.svg.SVGDocumentFactory;
import org.apache.batik.dom.svg.SVGOMDocument;
import org.apache.batik.util.awt.svg.SVGGraphics2D;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public abstract class WhiteBoardComp {
    /**
     * Static, so every shape instance reads and writes the same value.
     */
    protected static int yposition;
    /**
     * Each SVGDocumentFactory below is built with this class name, and subclasses may override it.
     */
    protected String getXMLParserClassName() {
	return "org.apache.crimson.parser.XMLReaderImpl";
    }
    public WhiteBoardComp(){}
   
    public abstract void loadDataFile(String fname);
    public abstract void init();
    public abstract WhiteBoardComp getShape();  
    public abstract void drawShape(SVGGraphics2D sg,int x,int y);
    public abstract int getXPart(); 
    public abstract int getYPart(); 
    public int getYPosition(){return yposition;};
    public void setYPosition(int yp){ yposition = yp;}
    public String toString(){
	return this.getClass().getName();
    }
    
    /**
     * Appends to bd's svg element a new g holding copies of the elements found inside each g one
     * level below g's top nodes, then returns bd parsed again. bd itself is changed, and null is
     * returned if serializing or parsing throws.
     */
    public SVGOMDocument updateBaseDoc(SVGOMDocument g,
				       SVGOMDocument bd){
        
	Node g1 = bd.getDocumentElement();
	// bd must have a top-level node named svg; otherwise g1 is still null when the new group is
	// appended.
	g1 = null;
	NamedNodeMap nnm;
	Element e;
	Node nn1, sibling;
	NodeList nl = g.getChildNodes();
	NodeList nl2 = bd.getChildNodes();
	int i,j,k;
	for (i = 0; i < nl2.getLength(); i++){
	    if ((nl2.item(i)).getNodeName().equals("svg")) {
		g1 = nl2.item(i);	
		Element g2 = (Element) g1;
		sibling = g2.getFirstChild();
		while(sibling != null && !sibling.getNodeName().equals("g")){
		    sibling = sibling.getNextSibling();
		}
	    }
	}
	Node newGroup = bd.createElement("g");
	for (i = 0; i < nl.getLength();i++) {
	    nl2 = nl.item(i).getChildNodes();
	    for (j = 0; j < nl2.getLength(); j++){
		if((nl2.item(j)).getNodeName().equals("g")) {
		    NodeList gl = nl2.item(j).getChildNodes();  
		    for (k = 0; k< gl.getLength();k++) {
			// Text between the groups, such as an indent, is no group and is skipped.
			if (gl.item(k).getNodeType() != Node.ELEMENT_NODE) continue;
			NodeList nl3 = gl.item(k).getChildNodes();
			// Only the style attribute of each inner group is carried over, and its other
			// attributes are not copied.
			Element groupCopy = bd.createElement((gl.item(k)).getNodeName());
			Element glElem = (Element) gl.item(k);
			if(glElem.hasAttribute("style")) {
			    groupCopy.setAttribute("style",glElem.getAttribute("style"));
			}
			// Each element child is rebuilt in bd with all of its attributes and only its direct
			// text children, so child elements nested below it are not copied.
			for (int l = 0; l<nl3.getLength(); l++) {
			    if (nl3.item(l).getNodeType() != Node.ELEMENT_NODE) continue;
			    e = (Element) nl3.item(l);
			    Element newelem = 
				bd.createElement(nl3.item(l).getNodeName());
			    nnm = e.getAttributes();
			    for(int m = 0; m<nnm.getLength();m++){
				newelem.setAttribute(nnm.item(m).getNodeName(),
						     nnm.item(m).getNodeValue());
			    }
			    nn1 = e.getFirstChild();
			    while(nn1!=null){
				if(nn1.getNodeType()==Node.TEXT_NODE){
				    newelem.appendChild(bd.createTextNode(nn1.getNodeValue()));
				}
				nn1 = nn1.getNextSibling();
			    }
			    groupCopy.appendChild(newelem);
			}
			newGroup.appendChild(groupCopy);
		    }
		}
	    }
	}
	g1.appendChild(newGroup);
	SVGOMDocument returnDoc = null;
	CharArrayWriter caw = null;
	BufferedReader br = null;
	try{
	    caw = new CharArrayWriter();
	    // Serializing and parsing again turns the edited DOM into a fresh SVGOMDocument; the file
	    // URI only becomes that document's URI.
	    XmlWriter.writeXml(bd, caw);
	    br = new BufferedReader(new CharArrayReader(caw.toCharArray()));
	    SVGDocumentFactory df = 
		new SVGDocumentFactory(getXMLParserClassName());
	    returnDoc = df.createDocument("file:/tmp.svg",
						new InputSource(br));
	    caw.flush();
	    caw.close();	    
	}catch(Exception ex){
	    ex.printStackTrace();
	}
	return returnDoc;
	
    }
    
    /**
     * Streams the generator's content into a char buffer and parses it into a new document. On any
     * exception it prints the stack trace and returns null, and it always prints the elapsed
     * milliseconds.
     */
    public SVGOMDocument writeSVGDocToMemory(SVGGraphics2D sg){
	long time1 = System.currentTimeMillis();
	BufferedWriter bw = null;
	CharArrayWriter caw = null;
	BufferedReader br = null;
	SVGOMDocument returnDoc = null;
	try {
	    caw = new CharArrayWriter();
	    bw = new BufferedWriter(caw);
	    // The true argument asks stream to write styles as CSS style attributes.
	    sg.stream(bw, true);
	    br = new BufferedReader(new CharArrayReader(caw.toCharArray()));
	    SVGDocumentFactory df = 
		new SVGDocumentFactory(getXMLParserClassName());
	    returnDoc = 
		df.createDocument("file:/tmp.svg",
						 new InputSource(br));
	    caw.flush();
	    caw.close();	    
	    bw.flush();
	    bw.close();
	} catch(Exception e){
	    e.printStackTrace();
	}
	System.out.println("File has been written");
	long time2 = System.currentTimeMillis();
	System.out.println(time2 - time1);
	return returnDoc;
    }
    /**
     * Works like writeSVGDocToMemory, but places the parsed root element in a fragment of the same
     * document and prints that fragment as UTF-8 to standard output before returning it.
     */
    public DocumentFragment writeSVGFragToMemory(SVGGraphics2D sg){
	long time1 = System.currentTimeMillis();
	BufferedWriter bw = null;
	CharArrayWriter caw = null;
	BufferedReader br = null;
	DocumentFragment returnDoc = null;
	try {
	    caw = new CharArrayWriter();
	    bw = new BufferedWriter(caw);
	    sg.stream(bw, true);
	    br = new BufferedReader(new CharArrayReader(caw.toCharArray()));
	    SVGDocumentFactory df = 
		new SVGDocumentFactory(getXMLParserClassName());
	    SVGOMDocument doc = 
		df.createDocument("file:/tmp.svg",
						 new InputSource(br));
	    caw.flush();
	    caw.close();	    
	    bw.flush();
	    bw.close();
	    Element root = doc.getDocumentElement();
	    returnDoc = doc.createDocumentFragment();
	    // Appending moves the root out of doc and into the fragment, so doc no longer has a
	    // document element.
	    returnDoc.appendChild(root);
	    Writer outw = new OutputStreamWriter(System.out, "UTF-8");
	    System.out.println("frag test 1");
	    XmlWriter.writeXml(returnDoc, outw);
	    outw.flush();
		
	} catch(Exception e){
	    e.printStackTrace();
	}
	System.out.println("File has been written");
	long time2 = System.currentTimeMillis();
	System.out.println(time2 - time1);
	return returnDoc;
    }
}
