/*
 * A Batik canvas that listens to its own keys and paints each typed character straight onto the
 * screen, one after another along a fixed baseline.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.apache.batik.refimpl.util.JSVGCanvas;

public class MyJSVGCanvas extends JSVGCanvas implements KeyListener
{
  /**
   * Running sum, in pixels, of the widths of all characters typed so far.
   */
  int increment; 
  public MyJSVGCanvas(ViewerFrame vf)
  {
    addKeyListener(this);
    increment = 0;
  }

  public boolean isFocusTraversable()
  {
    System.out.println("isFocusTraversable method called from MyJSVGCanvas!");
    return true;
  }
  public void keyPressed(KeyEvent ke)
  {
    System.out.println("KeyPressed event");
  }
  public void keyReleased(KeyEvent ke) {}
  public void keyTyped(KeyEvent ke)
  {
    System.out.println("KeyTyped event");
    char keychar = ke.getKeyChar();
    // Painting through getGraphics bypasses the normal paint cycle, so these characters are not
    // redrawn when the canvas repaints.
    Graphics g = getGraphics();
    // The offset grows before the draw: if the first character is 7 pixels wide, it lands at x =
    // 107 on baseline y = 100.
    increment += g.getFontMetrics().charWidth(keychar);
    System.out.println(increment+"   "+g.getFontMetrics().charWidth(keychar));
    g.setColor(Color.black);
    g.drawString(String.valueOf(keychar), 100 + increment, 100);
    g.dispose();
  }

}
