/*
 * A wrapping text area that, when Enter is pressed, passes its whole text to the SVGWBText from
 * Main and has it drawn with Main's SVG generator at block 1, 1.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextArea;

public class MyJTextArea extends JTextArea implements KeyListener
{
  Main main;
  WhiteBoardComp wbcomp;
  String screenText;
  SVGWBText text;

  public MyJTextArea(Main main)
  {
    this.main = main;
    text = main.getSVGWBText();
    addKeyListener(this);
    // Long lines wrap at word boundaries instead of scrolling sideways.
    setLineWrap(true);
    setWrapStyleWord(true);
    
  }

  public void keyPressed(KeyEvent ke)
  {
    if (ke.getKeyCode() == KeyEvent.VK_ENTER)
     {
       selectAll();
       // getText returns the full text whatever is selected; an empty area gives an empty string
       // rather than null.
       screenText = this.getText();
       text.loadDataFile(screenText);
       text.drawShape(main.getSVGGenerator(), 1, 1);
     } 
  }

  public void keyTyped(KeyEvent ke){}

  public void keyReleased(KeyEvent ke) {}

  public boolean setFocusTraversable()
  {
    System.out.println("Focus traversable called");
    return true;
  }

  public void test()
  {
    System.out.println("MyJTextArea created and available");
  }

}
