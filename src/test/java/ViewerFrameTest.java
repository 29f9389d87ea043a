/*
 * Drives a ViewerFrame, as Main builds it, through its actions, location bar and dialogs, and
 * checks the status bar, the canvas pixels and written files. Each load ends on a status message
 * of done, cancelled or failed, which Support.load and the waits poll for. The SVG files hold a
 * 100 by 100 rectangle at 10,10, so pixel 50,50 shows its fill and 150,150 the background.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.batik.util.gui.LanguageDialog;
import org.apache.batik.util.gui.UserStyleDialog;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * The viewer's jobs, through the window as Main builds it.
 */
public class ViewerFrameTest extends WindowCase {

    /**
     * Whether the first component that the action drives is enabled.
     */
    static boolean enabled(java.util.List components) {
        // Every assertion here checks only the first component in the list, such as a toolbar
        // button.
        return ((JComponent) components.get(0)).isEnabled();
    }

    @Test
    public void openShowsTheFileOnTheCanvas() throws Exception {
        File f = Support.svgFile(tmp.getRoot(), "a.svg", "red", "");
        Support.load(vf, f.getPath());
        // Support.load returns once the message is not empty, so it must read done, not failed.
        assertEquals("done", vf.getStatusBar().message.getText());
        assertEquals(Color.red, Support.shown(vf, 50, 50));
        assertEquals(Color.white, Support.shown(vf, 150, 150));
    }

    @Test
    public void backAndForwardStepThroughTheHistory() throws Exception {
        Support.load(vf, Support.svgFile(tmp.getRoot(), "a.svg", "red", "").getPath());
        // After the first load there is nothing to go back to.
        assertFalse(enabled(vf.backAction.components));
        Support.load(vf, Support.svgFile(tmp.getRoot(), "b.svg", "blue", "").getPath());
        assertTrue(enabled(vf.backAction.components));
        assertFalse(enabled(vf.forwardAction.components));

        Support.onEdt(new Callable<Object>() {
            public Object call() {
                // The message still reads done from the last load, so it is cleared first;
                // otherwise the wait below would pass before Back had loaded anything.
                vf.getStatusBar().setMessage("");
                return null;
            }
        });
        Support.act(vf.getAction("BackAction"), "button");
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return vf.getStatusBar().message.getText().equals("done");
            }
        });
        assertEquals(Color.red, Support.shown(vf, 50, 50));
        assertFalse(enabled(vf.backAction.components));
        assertTrue(enabled(vf.forwardAction.components));

        Support.act(vf.getAction("ForwardAction"), "button");
        // No message is cleared here, so the wait keys on the blue fill instead.
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Support.shown(vf, 50, 50).equals(Color.blue);
            }
        });
        assertTrue(enabled(vf.backAction.components));
        assertFalse(enabled(vf.forwardAction.components));
    }

    @Test
    public void reloadShowsTheFileAsItIsNow() throws Exception {
        File f = Support.svgFile(tmp.getRoot(), "a.svg", "red", "");
        Support.load(vf, f.getPath());
        // Writes the same path again with a blue fill, so only a fresh read of the file can turn
        // the canvas blue.
        Support.svgFile(tmp.getRoot(), "a.svg", "blue", "");
        Support.act(vf.getAction("ReloadAction"), "button");
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Support.shown(vf, 50, 50).equals(Color.blue);
            }
        });
    }

    @Test
    public void theLocationBarLoadsWhatIsTyped() throws Exception {
        final File f = Support.svgFile(tmp.getRoot(), "a.svg", "red", "");
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                JTextField field = Support.find(vf.getLocationBar(), JTextField.class);
                field.setText(f.getPath());
                // Fires the field's action listeners as Enter would, which starts the load.
                field.postActionEvent();
                return null;
            }
        });
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Support.shown(vf, 50, 50).equals(Color.red);
            }
        });
        // The bar then shows the location as a file: URI built from the typed path.
        assertEquals("file:" + f.getPath(), vf.getLocationBar().getText());
    }

    @Test
    public void stopEndsALoadWithCancelled() throws Exception {
        // Port 0 lets the system pick a free port, which the load reads back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) {
                try {
                    // The reply waits 1.5 seconds, so the load is still running when Stop is
                    // pressed.
                    Thread.sleep(1500);
                    byte[] body = "<svg xmlns=\"http://www.w3.org/2000/svg\"/>".getBytes();
                    ex.sendResponseHeaders(200, body.length);
                    OutputStream out = ex.getResponseBody();
                    out.write(body);
                    out.close();
                } catch (Exception e) {
                    // A failed reply, such as one cut off by the cancel, just closes the exchange.
                    ex.close();
                }
            }
        });
        server.start();
        try {
            Support.onEdt(new Callable<Object>() {
                public Object call() {
                    vf.loadDocument("http://localhost:" + server.getAddress().getPort() + "/s.svg");
                    return null;
                }
            });
            Support.act(vf.getAction("StopAction"), "button");
            Support.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return vf.getStatusBar().message.getText().equals("cancelled");
                }
            });
        } finally {
            // Stopped with no delay, even when the wait times out.
            server.stop(0);
        }
    }

    @Test
    public void exportPNGWritesWhatTheCanvasShows() throws Exception {
        Support.load(vf, Support.svgFile(tmp.getRoot(), "a.svg", "red", "").getPath());
        final File png = new File(tmp.getRoot(), "a.png");
        Support.choose(vf.getAction("ExportPNGAction"), png);
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return vf.getStatusBar().message.getText().equals("Image exported");
            }
        });
        java.awt.image.BufferedImage img = ImageIO.read(png);
        assertEquals(vf.getJSVGCanvas().getWidth(), img.getWidth());
        // PNG keeps exact colours, so the pixel must be pure red.
        assertEquals(Color.red.getRGB(), img.getRGB(50, 50));
    }

    @Test
    public void languageAndUserStyleDialogsTellTheFrame() throws Exception {
        Support.act(vf.getAction("LanguageAction"), "menu");
        final LanguageDialog languages = Support.showing(LanguageDialog.class);
        assertEquals("en", Support.find(languages, JTextField.class).getText());
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                Support.find(languages, JTextField.class).setText("fr");
                // find returns the first button in component order, taken here as the one that
                // applies the choice.
                Support.find(languages, JButton.class).doClick();
                return null;
            }
        });
        assertEquals("fr", vf.getLanguages());
        // Opened again, the dialog shows the languages chosen last.
        Support.act(vf.getAction("LanguageAction"), "menu");
        // act does not wait, so the test polls until the dialog shows again.
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return languages.isShowing();
            }
        });
        assertEquals("fr", Support.find(languages, JTextField.class).getText());
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                languages.dispose();
                return null;
            }
        });

        final File css = new File(tmp.getRoot(), "user.css");
        FileWriter w = new FileWriter(css);
        w.write("rect { fill: lime }");
        w.close();
        Support.act(vf.getAction("UserStyleAction"), "menu");
        final UserStyleDialog style = Support.showing(UserStyleDialog.class);
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                Support.find(style, JTextField.class).setText(css.getPath());
                Support.find(style, JButton.class).doClick();
                return null;
            }
        });
        Support.load(vf, Support.svgFile(tmp.getRoot(), "a.svg", "red", "").getPath());
        // CSS lime is 0,255,0, the value of Color.green, so the user sheet has overridden the
        // file's red fill.
        assertEquals(Color.green, Support.shown(vf, 50, 50));
    }

    @Test
    public void aboutShowsTheCredits() throws Exception {
        Support.act(vf.getAction("AboutAction"), "menu");
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                java.awt.image.BufferedImage img =
                        ((AboutAction) vf.getAction("AboutAction")).canvas.getBuffer();
                for (int y = 0; y < img.getHeight(); y++) {
                    for (int x = 0; x < img.getWidth(); x++) {
                        if (img.getRGB(x, y) != Color.white.getRGB()) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        assertTrue(AboutAction.aboutFrame.isShowing());
        // Hidden rather than disposed, since the After method of ComponentsTest also leaves this
        // static frame as it is.
        AboutAction.aboutFrame.setVisible(false);
    }

    @Test
    public void descriptionShowsTheDescOfTheDocumentShown() throws Exception {
        Support.load(vf, Support.svgFile(tmp.getRoot(), "a.svg", "red",
                "<desc>A red square</desc>").getPath());
        Support.act(vf.getAction("DescriptionAction"), "menu");
        // The first showing window other than Main that holds a JTextArea is the description
        // window.
        JTextArea text = Support.showing(JTextArea.class);
        assertEquals("A red square", text.getText());
        ((java.awt.Window) text.getTopLevelAncestor()).dispose();
    }

    @Test
    public void theTextButtonDrawsTheTextAreasText() throws Exception {
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                vf.jta.setText("Hello whiteboard");
                vf.getTextButton().doClick();
                return null;
            }
        });
        // Checked at once, while the canvas may still be drawing, so only the document's first
        // text element is tested here.
        assertTrue(vf.getsvgomdoc().getElementsByTagName("text").item(0).getTextContent()
                .startsWith("Hello"));
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                java.awt.image.BufferedImage img = vf.getJSVGCanvas().getBuffer();
                for (int x = 0; x < 100; x++) {
                    for (int y = 10; y < 30; y++) {
                        // Black is taken as the text colour, and the wait looks for it in the
                        // top-left band where the text is drawn.
                        if (img.getRGB(x, y) == Color.black.getRGB()) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void aPathThatNamesNoFileFails() throws Exception {
        Support.load(vf, new File(tmp.getRoot(), "none.svg").getPath());
        // A path that names no file still ends the load with a message, so Support.load returns
        // and the status reads failed.
        assertEquals("failed", vf.getStatusBar().message.getText());
        JOptionPane pane = Support.showing(JOptionPane.class);
        assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
        ((JDialog) pane.getTopLevelAncestor()).dispose();
    }
}
