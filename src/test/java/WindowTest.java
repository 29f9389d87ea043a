/*
 * Tests load a file with a red shape before each test, then run one of the frame's view or window
 * actions and check the component it shows, the canvas pixels or the status bar. Actions are fired
 * either through `Support.act` with a "menu" command or by calling `actionPerformed` inside
 * `Support.onEdt`, so that Swing state changes on the event thread. `showingMains` counts open
 * Main frames for the new-window and close test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTree;

import org.apache.batik.util.gui.MemoryMonitor;
import org.junit.Before;
import org.junit.Test;

/**
 * The window's views and windows: source, tree, thumbnail, zoom, status bar, monitor, new window
 * and close.
 */
public class WindowTest extends WindowCase {

    @Before
    public void load() throws Exception {
        // Runs before each test, so every test starts from the same red document.
        Support.load(vf, Support.svgFile(tmp.getRoot(), "a.svg", "red", "").getPath());
    }

    @Test
    public void sourceShowsTheDocumentsXml() throws Exception {
        Support.act(vf.getAction("SourceAction"), "menu");
        // The source view is a text area holding the serialized XML, and the loaded rect must
        // appear in it.
        assertTrue(Support.showing(JTextArea.class).getText().contains("<rect"));
    }

    @Test
    public void treeShowsTheDocumentsNodes() throws Exception {
        Support.act(vf.getAction("TreeAction"), "menu");
        JTree tree = Support.showing(JTree.class);
        // The tree model's root wraps the document, so its first child must be the svg element.
        assertEquals("svg", tree.getModel().getChild(tree.getModel().getRoot(), 0).toString());
    }

    @Test
    public void thumbnailShowsAQuarterOfTheCanvas() throws Exception {
        Support.act(vf.getAction("ThumbnailAction"), "menu");
        JLabel label = Support.showing(JLabel.class);
        // Integer division sets the expected width: a 640-pixel canvas gives 160, and so does 642.
        assertEquals(vf.getJSVGCanvas().getWidth() / 4, ((ImageIcon) label.getIcon()).getIconWidth());
        assertTrue(vf.getThumbnailFrame().isShowing());
    }

    @Test
    public void zoomInDoublesWhatTheCanvasShows() throws Exception {
        // Zoom scales from the top-left corner, so a point that shows white background at 100%
        // falls inside the red shape at 200%.
        assertEquals(Color.white, Support.shown(vf, 150, 150));
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                vf.getAction("ZoomInAction").actionPerformed(null);
                return null;
            }
        });
        // The zoom-in factor of 2 gives "200%", and the zoom-out factor of 0.5 brings it back to
        // "100%".
        assertEquals("200%", vf.getStatusBar().zoom.getText());
        assertEquals(Color.red, Support.shown(vf, 150, 150));
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                vf.getAction("ZoomOutAction").actionPerformed(null);
                return null;
            }
        });
        assertEquals("100%", vf.getStatusBar().zoom.getText());
    }

    @Test
    public void theStatusBarShowsTheMouseAndTheCanvasSize() throws Exception {
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                // A synthetic mouse move at (12, 34) is dispatched straight to the canvas, and the
                // status bar must echo those coordinates.
                vf.getJSVGCanvas().dispatchEvent(new MouseEvent(vf.getJSVGCanvas(),
                        MouseEvent.MOUSE_MOVED, 0, 0, 12, 34, 0, false));
                // Resizing the main frame changes the canvas size, and the width label only
                // catches up later, so the test polls until it reads "w: " plus the current width.
                main.setSize(700, 700);
                main.validate();
                return null;
            }
        });
        assertEquals("x: 12", vf.getStatusBar().xPosition.getText());
        assertEquals("y: 34", vf.getStatusBar().yPosition.getText());
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return vf.getStatusBar().width.getText()
                        .equals("w: " + vf.getJSVGCanvas().getWidth());
            }
        });
    }

    @Test
    public void theMemoryMonitorOpens() throws Exception {
        Support.act(vf.getAction("MonitorAction"), "menu");
        assertTrue(Support.showing(MemoryMonitor.class).isShowing());
    }

    @Test
    public void newWindowOpensAnotherAndCloseClosesOne() throws Exception {
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                // The new window is another Main, so two Main frames are showing.
                vf.getAction("NewWindowAction").actionPerformed(null);
                return null;
            }
        });
        assertEquals(2, showingMains());
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                vf.getAction("CloseAction").actionPerformed(null);
                return null;
            }
        });
        // Closing disposes this frame only, and the second window stays up.
        assertFalse(main.isDisplayable());
        assertEquals(1, showingMains());
    }

    @Test
    public void theCheckBoxItemsSetTheFrameFlags() throws Exception {
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                // Clicks every check-box item in every menu once, flipping each one; the
                // assertions expect progressive painting and fixed size to be on afterwards, so
                // both start off.
                for (int m = 0; m < vf.jmb.getMenuCount(); m++) {
                    for (java.awt.Component c : vf.jmb.getMenu(m).getMenuComponents()) {
                        if (c instanceof javax.swing.JCheckBoxMenuItem) {
                            ((javax.swing.JCheckBoxMenuItem) c).doClick();
                        }
                    }
                }
                return null;
            }
        });
        assertTrue(vf.getProgressivePaintEnabled());
        assertTrue(vf.isFixedSize());
        // The document must still be drawn with those flags set.
        assertEquals(Color.red, Support.shown(vf, 50, 50));
    }

    /**
     * Only frames that are Main and are on screen count, so frames that have been disposed or
     * hidden drop out.
     */
    static int showingMains() {
        int n = 0;
        for (Frame f : Frame.getFrames()) {
            n += f instanceof Main && f.isShowing() ? 1 : 0;
        }
        return n;
    }
}
