/*
 * A text pane that, when Enter is pressed, takes its whole text and hands it to the SVGWBText
 * obtained from Main, which then draws it with Main's SVG generator at block 1, 1.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextPane;

public class MyJEditorPane extends JTextPane implements KeyListener
{
  Main main;
  WhiteBoardComp wbcomp;
  String screenText;
  SVGWBText text;

  public MyJEditorPane(Main main)
  {
    this.main = main;
    text = main.getSVGWBText();
    addKeyListener(this);
    System.out.println("Using my editor pane");
    
  }

  public void keyPressed(KeyEvent ke)
  {
    if (ke.getKeyCode() == KeyEvent.VK_ENTER)
     {
       // selectAll followed by getSelectedText reads the full text; on an empty pane nothing is
       // selected, so screenText becomes null.
       selectAll();
       screenText = getSelectedText();
       text.loadDataFile(screenText);
       text.drawShape(main.getSVGGenerator(), 1, 1);
     } 
  }

  public void keyTyped(KeyEvent ke){}

  public void keyReleased(KeyEvent ke) {}

  /**
   * Only logs and returns true; Swing's focus handling asks isFocusTraversable instead.
   */
  public boolean setFocusTraversable()
  {
    System.out.println("Focus traversable called");
    return true;
  }

  public void test()
  {
    System.out.println("MyJeditorPane created and available");
  }

}
