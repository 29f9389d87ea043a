/*
 * Starts each small program or component beside the whiteboard and checks what it shows or draws,
 * driving Swing on the event thread through Support. Tests wait on windows and loaded pages rather
 * than assuming they are ready. They find drawing by scanning images with drawnIn, and the After
 * method disposes the windows each test leaves behind.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.batik.util.awt.svg.SVGGraphics2D;
import org.apache.batik.util.gui.URIChooser;
import org.junit.After;
import org.junit.Rule;

import org.junit.rules.TemporaryFolder;

import webserver.WebServer;

/**
 * The small programs and the components beside the whiteboard.
 */
public class ComponentsTest {

    /**
     * Gives each test its own folder for the files it writes, removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void close() {
        for (Window w : Window.getWindows()) {
            // The about frame sits in a static field that a later test shows again, so it is left
            // undisposed.
            if (w != AboutAction.aboutFrame) {
                w.dispose();
            }
        }
    }

    /**
     * Shows the component in a frame and types the character into it.
     */
    static void type(final javax.swing.JComponent c, final char ch) throws Exception {
        // The frame must be showing before the key is sent, so both steps run in this order.
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                JFrame f = new JFrame();
                f.getContentPane().add(c);
                f.setSize(300, 200);
                f.setVisible(true);
                return null;
            }
        });
        Support.key(c, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, ch);
    }

    /**
     * Whether the image holds a pixel that is not white nor clear in the box.
     */
    static boolean drawnIn(BufferedImage img, int x0, int y0, int x1, int y1) {
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int rgb = img.getRGB(x, y);
                // Shifting right by 24 gives the alpha byte. A new ARGB image is all zero, so
                // untouched pixels count as clear and only drawn ones pass.
                if (rgb != Color.white.getRGB() && (rgb >>> 24) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @org.junit.Test
    public void enterInTestKeepsTheTextItSelects() throws Exception {
        // Support.showing then waits for the window that main opens and returns its Test
        // component.
        Test.main(new String[0]);
        final Test t = Support.showing(Test.class);
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                t.setText("some text");
                return null;
            }
        });
        // Enter arrives as a KEY_PRESSED of VK_ENTER, and screenText must hold the text as it
        // stood before the key.
        Support.enter(t);
        assertEquals("some text", t.screenText);
        // Enter's own line break then takes the place of the selected text.
        assertEquals("\n", t.getText());
    }

    @org.junit.Test
    public void glassTestShowsTheButtonOverTheContent() throws Exception {
        GlassTest.main(new String[0]);
        JPanel glass = (JPanel) ((JFrame) Support.showing(JFrame.class)).getGlassPane();
        assertTrue(glass.isVisible());
        // The button is the glass pane's first child.
        assertEquals("Uber Button", ((JButton) glass.getComponent(0)).getText());
    }

    @org.junit.Test
    public void layerTestStacksThreeButtons() throws Exception {
        LayerTest.main(new String[0]);
        JLayeredPane p = ((JFrame) Support.showing(JFrame.class)).getLayeredPane();
        // Three buttons spread over layers 1 to 3 must add up to three, whichever layer holds
        // each.
        assertEquals(3, p.getComponentCountInLayer(3) + p.getComponentCountInLayer(2)
                + p.getComponentCountInLayer(1));
        assertEquals("Top", ((JButton) p.getComponentsInLayer(3)[0]).getText());
    }

    @org.junit.Test
    public void myEdPaneShowsTheTwoPages() throws Exception {
        // The test reads the port back from getPort, and the proxy properties send the panes' http
        // requests to this server, which answers from the files under stubs/web.
        WebServer server = new WebServer(0, new File("stubs/web"));
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            final MyEdPane pane = new MyEdPane();
            // The pages load on threads of their own.
            Support.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    try {
                        return pane.jep.getText().contains("Portal")
                                && pane.jep2.getText().contains("Search");
                    } catch (RuntimeException stillLoading) {
                        return false;
                    }
                }
            });
        } finally {
            // Cleared in finally so that no later test goes through the proxy, even when the wait
            // times out.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @org.junit.Test
    public void appletFrameInitsShowsAndStartsTheApplet() throws Exception {
        // The calls append in order, and start adds no trailing space, so the string proves init
        // ran once and before start.
        final StringBuffer calls = new StringBuffer();
        // The frame is built on the event thread, and init and start have already run when the
        // constructor returns.
        AppletFrame f = Support.onEdt(new Callable<AppletFrame>() {
            public AppletFrame call() {
                return new AppletFrame(new Applet() {
                    public void init() {
                        calls.append("init ");
                    }

                    public void start() {
                        calls.append("start");
                    }
                }, "applet");
            }
        });
        assertEquals("init start", calls.toString());
        assertTrue(f.isShowing());
    }

    @org.junit.Test
    public void integralCompDrawsTheIntegralGlyph() {
        IntegralComp c = new IntegralComp();
        BufferedImage img = new BufferedImage(500, 100, BufferedImage.TYPE_INT_ARGB);
        c.paintComponent(img.createGraphics());
        // The glyph must fall in the 30 by 40 box at the middle of the 500 pixel width, and
        // nothing in the left 200 columns.
        assertTrue(drawnIn(img, 235, 0, 265, 40));
        assertTrue(!drawnIn(img, 0, 0, 200, 100));
    }

    @org.junit.Test
    public void textPanelAndCanvasDrawTypedCharacters() throws Exception {
        final BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
        TextPanel panel = new TextPanel() {
            // Each call hands back a new Graphics on the image in the panel's foreground colour,
            // so whatever the panel draws on a key lands where drawnIn can find it.
            public Graphics getGraphics() {
                Graphics g = img.createGraphics();
                g.setColor(getForeground());
                return g;
            }
        };
        type(panel, 'W');
        // The box ends are exclusive: x 100 to 139, y 70 to 100.
        assertTrue(drawnIn(img, 100, 70, 140, 101));

        final BufferedImage img2 = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
        MyJSVGCanvas canvas = new MyJSVGCanvas(null) {
            public Graphics getGraphics() {
                return img2.createGraphics();
            }
        };
        type(canvas, 'W');
        assertTrue(drawnIn(img2, 100, 80, 130, 101));
    }

    @org.junit.Test
    public void svgAxisDrawsItsTwoAxes() throws Exception {
        Main main = Support.newMain();
        SVGAxis axis = new SVGAxis(main);
        axis.init();
        SVGGraphics2D g = main.getSVGGenerator();
        axis.drawShape(g, 1, 1);
        org.w3c.dom.NodeList lines = g.getRoot().getElementsByTagName("line");
        // The axes are drawn 50 pixels above the bottom and 10 from the right and top. A viewer
        // 600 high gives "550" for both y ends of the horizontal axis.
        String bottom = String.valueOf(main.getViewerFrame().getHeight() - 50);
        String right = String.valueOf(main.getViewerFrame().getWidth() - 10);
        assertEquals(2, lines.getLength());
        String[] ends = {"x1", "y1", "x2", "y2"};
        String[][] expected = {{"10", bottom, right, bottom}, {"10", bottom, "10", "10"}};
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 4; j++) {
                // Attributes compare as strings, so each coordinate must come out as a whole
                // number with no decimal part.
                assertEquals(expected[i][j], ((org.w3c.dom.Element) lines.item(i))
                        .getAttribute(ends[j]));
            }
        }
    }

    @org.junit.Test
    public void theTopLevelActionsWorkOnAnInitialisedFrame() throws Exception {
        Main main = Support.newMain();
        final ViewerFrame vf = main.getViewerFrame();
        Support.choose(new OpenAction(vf), Support.svgFile(tmp.getRoot(), "a.svg", "red", ""));
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Support.shown(vf, 50, 50).equals(Color.red);
            }
        });

        final File b = Support.svgFile(tmp.getRoot(), "b.svg", "blue", "");
        // The action opens a URIChooser instead of a file chooser, so the path is typed into its
        // field. The chooser is hidden and its OK action is run by hand.
        Support.act(new OpenPageAction(vf), "menu");
        final URIChooser chooser = Support.showing(URIChooser.class);
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                Support.find(chooser, JTextField.class).setText(b.getPath());
                chooser.setVisible(false);
                new URIChooserOKAction(vf).actionPerformed(null);
                return null;
            }
        });
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Support.shown(vf, 50, 50).equals(Color.blue);
            }
        });

        final JCheckBoxMenuItem item = new JCheckBoxMenuItem("", true);
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                new ProgressivePaintAction(vf).actionPerformed(
                        new java.awt.event.ActionEvent(item, 0, ""));
                new SqrtAction(vf.getMain()).actionPerformed(null);
                return null;
            }
        });
        // Checked at once: neither action may change what the canvas shows at 50,50.
        assertEquals(Color.blue, Support.shown(vf, 50, 50));

        final File jpg = new File(tmp.getRoot(), "b.jpg");
        Support.choose(new ExportJPGAction(vf), jpg);
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return jpg.length() > 0 && vf.getStatusBar().message.getText()
                        .equals("Image exported");
            }
        });
        // Only the height is compared, since JPEG does not keep exact colours.
        assertEquals(vf.getJSVGCanvas().getHeight(), ImageIO.read(jpg).getHeight());
    }
}
