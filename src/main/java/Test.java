/*
 * A scrollable text area shown in its own 300 by 300 frame that listens to its own keys; pressing
 * Enter selects all of its text and stores that text in screenText.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public  class Test extends JTextArea implements KeyListener{
    String screenText;
    public void keyPressed(KeyEvent e){
		  if (e.getKeyCode() == KeyEvent.VK_ENTER){
		      this.selectAll();
		      screenText = this.getText();
		      
		  }
    }
    public void keyReleased(KeyEvent e){
    }
    public void keyTyped(KeyEvent e){
		    }

    public static void main(String[] arg){
	JFrame f = new JFrame();
	Test test =  new Test();
	// The area registers itself, so its own keyPressed receives the keys typed into it.
	test.addKeyListener(test);
	f.getContentPane().add(new JScrollPane( test));
	f.setSize(300,300);
	f.show();
    }
    public boolean setFocusTraversable(){
	System.out.println("Focus traversable called");
	return true;
    }

}
