/*
 * Opens a window whose content pane holds one editable HTML pane loaded from a URL, while a
 * second, transparent HTML pane loaded from another URL sits on the visible glass pane so that it
 * paints over the first. main sizes the frame to 400 by 400 and shows it.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class MyEdPane extends JFrame 
{
  JEditorPane jep;
  JEditorPane jep2;
  JButton button;

  public MyEdPane()
  {
    // If loading either URL throws, the stack trace is printed and construction carries on, so the
    // close listener below is still installed.
    try
    {
      jep = new JEditorPane("http://www.portal.example");
      jep.setContentType("text/html");
      jep.setEditable(true);
// Using a jep as default pane
      jep.setOpaque(true);

// Use the glass pane as an overlay
      JPanel pane = (JPanel)getGlassPane();
      pane.setVisible(true);

      jep2 = new JEditorPane("http://www.google.com");
      jep2.setContentType("text/html");
      jep2.setEditable(true);
      jep2.setOpaque(false);

      pane.add(jep2);

      getContentPane().add(jep);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    addWindowListener(new WindowAdapter() {
      // Closing the window ends the whole process.
      public void windowClosing(WindowEvent e) {System.exit(0);}
    });
  }

  public static void main(String[] args)
  {
    MyEdPane mep = new MyEdPane();
    mep.setSize(400,400);
    mep.show();
  }
}
