/*
 * Stand-in for the old Batik class org.apache.batik.util.gui.MemoryMonitor, written from its
 * callers.
 */
package org.apache.batik.util.gui;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * A window that shows the memory that the JVM uses and holds, once a second.
 */
public class MemoryMonitor extends JFrame {

    protected JLabel label = new JLabel();

    public MemoryMonitor() {
        super("Memory monitor");
        getContentPane().add(label);
        Timer timer = new Timer(1000, e -> update());
        timer.start();
        update();
        setSize(300, 80);
    }

    protected void update() {
        Runtime rt = Runtime.getRuntime();
        long total = rt.totalMemory() / 1024;
        long used = total - rt.freeMemory() / 1024;
        label.setText("Used: " + used + " KB of " + total + " KB");
    }
}
