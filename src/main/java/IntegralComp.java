/*
 * Component that draws the single character "p" from a Hershey math font in black, at 0.8 height
 * and width with centre alignment, at x 250 and y 0.
 */
import houseblend.HersheyFont;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

public class IntegralComp extends JComponent
{
    HersheyFont mathupp;

    public IntegralComp()
    {
        setLayout(new BorderLayout());
        mathupp = new HersheyFont("HersheyFont/mathupp.jhf");
    }
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        String s = "p" ;
        g.setColor(Color.black);
        // The font settings are reapplied on every paint, each time before the string is drawn.
        mathupp.setHeight(0.8f);
        mathupp.setWidth(0.8f);
        mathupp.setVerticalAlignment(SwingConstants.CENTER);
        mathupp.setHorizontalAlignment(SwingConstants.CENTER);
        mathupp.drawString(s,250,0,g);

    }
}
