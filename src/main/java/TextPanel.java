/*
 * A focusable panel that paints "The text" in bold 32-point sans-serif and draws each typed
 * character at that spot.
 */
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

class TextPanel extends JPanel implements KeyListener{
    Font f= new Font("SansSerif", Font.BOLD, 32);
    public TextPanel(){
	addKeyListener(this);
    }
    
    /**
     * Returning true lets the panel take focus, so its own listener receives keys.
     */
    public boolean isFocusTraversable(){
	return true;
    }
    public void keyPressed(KeyEvent e){
    }
    public void keyReleased(KeyEvent e){
    }
    public void keyTyped(KeyEvent e){
	char c = e.getKeyChar();
	// This drawing is not kept, and the next repaint restores "The text".
	Graphics g = getGraphics();
	g.setFont(f);
	g.drawString(String.valueOf(c),100,100);
	g.dispose();
    }
    public void paintComponent(Graphics g){
	super.paintComponent(g);
	g.setFont(f);
	g.drawString("The text",100,100);
	
    }

}
