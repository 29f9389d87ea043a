import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Action;
import javax.swing.JFileChooser;

/**
 * What the tests share: windows built and driven on the event thread, files to open, and waits.
 */
class Support {

    static Main newMain() throws Exception {
        Main main = onEdt(new Callable<Main>() {
            public Main call() {
                Main m = new Main();
                m.setVisible(true);
                return m;
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.getViewerFrame().getJSVGCanvas().getWidth() > 0;
            }
        });
        return main;
    }

    static <T> T onEdt(final Callable<T> c) throws Exception {
        final AtomicReference<T> result = new AtomicReference<T>();
        final AtomicReference<Exception> error = new AtomicReference<Exception>();
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    result.set(c.call());
                } catch (Exception e) {
                    error.set(e);
                }
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    static void waitFor(Callable<Boolean> c) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!onEdt(c)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    /**
     * Loads the file into the viewer and waits until the status bar says the load ended.
     */
    static void load(final ViewerFrame vf, String path) throws Exception {
        onEdt(new Callable<Object>() {
            public Object call() {
                vf.getStatusBar().setMessage("");
                vf.loadDocument(path);
                return null;
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !vf.getStatusBar().message.getText().equals("");
            }
        });
    }

    /**
     * Writes an SVG file holding one rectangle of the given colour at 10,10, 100 by 100.
     */
    static File svgFile(File dir, String name, String fill, String extra) throws IOException {
        File f = new File(dir, name);
        FileWriter w = new FileWriter(f);
        w.write("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"200\">"
                + extra + "<rect x=\"10\" y=\"10\" width=\"100\" height=\"100\" fill=\""
                + fill + "\"/></svg>");
        w.close();
        return f;
    }

    /**
     * The colour that the canvas shows at the point.
     */
    static Color shown(ViewerFrame vf, int x, int y) {
        return new Color(vf.getJSVGCanvas().getBuffer().getRGB(x, y));
    }

    /**
     * Sends the key event to the component on the event thread, as the keyboard does.
     */
    static void key(final Component c, final int id, final int code, final char ch)
            throws Exception {
        onEdt(new Callable<Object>() {
            public Object call() {
                c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), 0, code, ch));
                return null;
            }
        });
    }

    /**
     * Sends Enter to the component, as a key press does.
     */
    static void enter(Component c) throws Exception {
        key(c, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, '\n');
    }

    /**
     * Runs the action on the event thread without waiting, as a click does: it may open a modal
     * dialog.
     */
    static void act(final Action a, final Object source) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                a.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
            }
        });
    }

    /**
     * The first component of the type in the container, or null.
     */
    static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits for a showing window that holds a component of the type, and returns that
     * component.
     */
    static <T> T showing(final Class<T> type) throws Exception {
        final AtomicReference<T> found = new AtomicReference<T>();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && !(w instanceof Main)) {
                        found.set(type.isInstance(w) ? type.cast(w) : find(w, type));
                        if (found.get() != null) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        return found.get();
    }

    /**
     * Runs the action, and chooses the file in the file chooser that it opens.
     */
    static void choose(Action a, final File f) throws Exception {
        act(a, "menu");
        final JFileChooser chooser = showing(JFileChooser.class);
        onEdt(new Callable<Object>() {
            public Object call() {
                chooser.setSelectedFile(f);
                chooser.approveSelection();
                return null;
            }
        });
    }
}
