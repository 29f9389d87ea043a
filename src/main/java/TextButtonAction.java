import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;

public class TextButtonAction extends AbstractAction{

    /**
     * The viewer frame that will hold the TextButtonAction
     */
    ViewerFrame vf;
    /**
     * The main that processes the batik-generated svg
     */
    Main main;
    /**
     * The JComponent that holds the "Text" icon
     */
    JButton textButton;

    public TextButtonAction(){}
    /**
     * Starts true, so the first press draws a text shape; later presses alternate between drawing
     * and only resetting the flag.
     */
    boolean isWriting = true;
    public TextButtonAction(Main main){
	this();
	this.main = main; 
	vf = main.getViewerFrame();
	textButton = vf.getTextButton();
    }
    
    /**
     * Toggles text writing; when writing starts, draws a text shape.
     */
    public void actionPerformed(ActionEvent e){
	System.out.println("TextButton pushed");
	if(isWriting){
	    System.out.println("Writing to screen");
	}else{
	    System.out.println("Stopped writing.  Updating document");
	}
	if (isWriting == true){
	    // The text area's text is drawn at 1,1 by the window's SVGWBText, as Enter there does.
	    main.getSVGWBText().loadDataFile(vf.jta.getText());
	    main.getSVGWBText().drawShape(main.getSVGGenerator(),1,1);
	    isWriting = false;
	}else 
	    isWriting = true;
    }
}
