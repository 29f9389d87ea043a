/*
 * Shows a panel with a lowered bevel: five value labels on the left and two message labels filling
 * the rest. Each setter replaces only its own label's text, so callers may update them in any
 * order.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The bar at the foot of the canvas: the mouse position, the canvas size, the zoom and the
 * messages.
 */
public class StatusBar extends JPanel {

    protected JLabel xPosition = new JLabel();
    protected JLabel yPosition = new JLabel();
    protected JLabel width = new JLabel();
    protected JLabel height = new JLabel();
    /**
     * Starts at the text that setZoom gives for a scale of 1.
     */
    protected JLabel zoom = new JLabel("100%");
    protected JLabel mainMessage = new JLabel();
    protected JLabel message = new JLabel();

    public StatusBar() {
        super(new BorderLayout());
        // One row of five equal cells with 8 pixels between them, in the order x, y, width,
        // height, zoom.
        JPanel values = new JPanel(new GridLayout(1, 5, 8, 0));
        values.add(xPosition);
        values.add(yPosition);
        values.add(width);
        values.add(height);
        values.add(zoom);
        JPanel messages = new JPanel(new GridLayout(1, 2));
        messages.add(mainMessage);
        messages.add(message);
        add("West", values);
        add("Center", messages);
        setBorder(BorderFactory.createLoweredBevelBorder());
    }

    public void setMainMessage(String s) {
        mainMessage.setText(s);
    }

    public void setMessage(String s) {
        message.setText(s);
    }

    public void setXPosition(int x) {
        xPosition.setText("x: " + x);
    }

    public void setYPosition(int y) {
        yPosition.setText("y: " + y);
    }

    public void setWidth(int w) {
        width.setText("w: " + w);
    }

    public void setHeight(int h) {
        height.setText("h: " + h);
    }

    /**
     * The scale is a factor, not a percent: 1.5f shows 150%, and 0.333f rounds 33.3 to 33%.
     */
    public void setZoom(float z) {
        zoom.setText(Math.round(z * 100) + "%");
    }
}
