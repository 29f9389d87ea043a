/*
 * Small demo that shows a button on a frame's visible glass pane, drawn above a content pane that
 * holds only a label.
 */
import java.awt.Container;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GlassTest {
    public static void main(String[] args) {

        JFrame j = new JFrame();
        Container p = new JPanel();
        JLabel label = new JLabel("Uberbutton test");
        p.add(label);
        j.getContentPane().add(p);
        JPanel glass = (JPanel)j.getGlassPane();
        glass.setVisible(true);
        // A GridBagLayout with default constraints centres the single button in the glass pane.
        glass.setLayout(new GridBagLayout());

        JButton b = new JButton("Uber Button");
        glass.add(b);

        j.setSize(300, 300);
        j.setVisible(true);
    }
}
