/*
 * Demo that stacks three overlapping buttons in a frame's layered pane, with a menu bar placed in
 * the content pane.
 */
import java.awt.Color;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class LayerTest {
  public static void main(String[] args) {
    JFrame f = new JFrame();
    Container p = f.getLayeredPane();

    JMenuBar mb = new JMenuBar();
    JMenu m1 = new JMenu("File");
    JMenu m2 = new JMenu("Edit");
    mb.add(m1);
    mb.add(m2);
    mb.setBounds(10,10,200,50);
    f.getContentPane().add(mb);

    JButton b1 = new JButton("Top");
    b1.setBackground(Color.white);
    b1.setBounds(20,20,50,50);
    b1.setOpaque(false);

    JButton b2 = new JButton("Middle");
    b2.setBackground(Color.gray);
    b2.setBounds(40,40,50,50);

    JButton b3 = new JButton("Bottom");
    b3.setBackground(Color.black);
    b3.setBounds(60,60,50,50);

    // Higher layer numbers paint above lower ones, so "Top" at layer 3 covers "Middle" and
    // "Bottom" where they overlap; each button is offset 20 pixels from the one before.
    p.add(b1,new Integer(3));
    p.add(b2,new Integer(2));
    p.add(b3,new Integer(1));

    f.setSize(300,300);
    f.setVisible(true);
  }
}
