/*
 * Tests drive the viewer frame that WindowCase opens before each test, using its named actions and
 * its text field, and then check the resulting SVG DOM, the pixels the canvas shows, any error
 * dialog and the files written. Each test gets fresh `main` and `vf` fields and a temporary folder
 * that the JUnit rule empties afterwards. Actions that finish later are followed by a
 * `Support.waitFor` poll on a visible result, such as a new document object, a non-empty file or a
 * status message.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintWriter;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.batik.dom.svg.SVGOMDocument;
import org.junit.Test;

/**
 * The whiteboard's jobs: data grids, typed text, saving and exporting.
 */
public class WhiteBoardTest extends WindowCase {

    /**
     * Writes a data file of 16384 values, all 0 but the first few, which the file lists.
     */
    File dataFile(String name, double... first) throws Exception {
        // Values go one per line, 128 * 128 = 16384 lines in all; dataFile("a.dat", 2, 1) writes
        // 2.0, then 1.0, then 16382 lines of 0.0.
        File f = new File(tmp.getRoot(), name);
        PrintWriter w = new PrintWriter(f);
        for (int i = 0; i < 128 * 128; i++) {
            w.println(i < first.length ? first[i] : 0.0);
        }
        // Closing flushes the writer; without it the action could read an empty or cut-short file.
        w.close();
        return f;
    }

    /**
     * Counts every rect element in the current document, whatever drew it, so the grid tests
     * compare against multiples of 144.
     */
    int rects() {
        return vf.getsvgomdoc().getElementsByTagName("rect").getLength();
    }

    void loadData(File f) throws Exception {
        // The document is captured first because the wait below takes a different document object
        // as the sign that loading finished; a load that only edited the same object would not be
        // seen.
        final SVGOMDocument before = vf.getsvgomdoc();
        Support.choose(vf.getAction("LoadDataAction"), f);
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return vf.getsvgomdoc() != before;
            }
        });
    }

    @Test
    public void loadDataDrawsAColouredGrid() throws Exception {
        // The grid's first row is probed at this offset from the top of the canvas.
        int top = main.getSVGWBText().getYPosition();
        // The cells of column 0 show values 0 to 11 of the file, from the top down.
        loadData(dataFile("a.dat", 2, 1));
        // One grid is 12 by 12 cells, giving 144 rect elements.
        assertEquals(144, rects());
        // Cells are the canvas split into 12 each way; for example, a 600 by 480 canvas gives w =
        // 50 and h = 40, so the first cell's centre is probed at (25, top + 20).
        int w = vf.getJSVGCanvas().getWidth() / 12;
        int h = vf.getJSVGCanvas().getHeight() / 12;
        // Column 0 holds values 2, 1, 0 from the top, drawn red, green and blue; the cell to the
        // right holds value 12, which the file leaves at 0, so it is blue.
        assertEquals(Color.red, Support.shown(vf, w / 2, top + h / 2));
        assertEquals(Color.green, Support.shown(vf, w / 2, top + h + h / 2));
        assertEquals(Color.blue, Support.shown(vf, w / 2, top + 2 * h + h / 2));
        assertEquals(Color.blue, Support.shown(vf, w + w / 2, top + h / 2));

        // The count reaches 288, so a second load adds a grid instead of replacing the first.
        loadData(dataFile("b.dat", 1, 2));
        assertEquals(288, rects());
    }

    @Test
    public void aFileThatHoldsNoDataLeavesTheDocument() throws Exception {
        SVGOMDocument before = vf.getsvgomdoc();
        File f = new File(tmp.getRoot(), "words.dat");
        PrintWriter w = new PrintWriter(f);
        w.println("no numbers here");
        w.close();
        Support.choose(vf.getAction("LoadDataAction"), f);
        // The error dialog must be showing and the document must be the very same object, so a
        // file without numbers builds no new document.
        assertEquals(JOptionPane.ERROR_MESSAGE,
                Support.showing(JOptionPane.class).getMessageType());
        assertSame(before, vf.getsvgomdoc());
    }

    @Test
    public void typedTextIsDrawnWithTheMathGlyphs() throws Exception {
        // Swing components are changed on the event thread; the two actions each insert a tag,
        // which the assertion on the text checks.
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                vf.jta.setText("area ");
                vf.getAction("IntegralAction").actionPerformed(null);
                vf.jta.append(" f ");
                vf.getAction("SqrtAction").actionPerformed(null);
                return null;
            }
        });
        assertEquals("area <int> f <sqr>", vf.jta.getText());
        // The tags split the line into two text elements, and each tag becomes one stroked path.
        Support.enter(vf.jta);
        assertEquals(2, vf.getsvgomdoc().getElementsByTagName("text").getLength());
        // The integral and the radical are drawn as strokes.
        assertEquals(2, vf.getsvgomdoc().getElementsByTagName("path").getLength());
    }

    @Test
    public void theEditorPaneDrawsItsText() throws Exception {
        // The pane gets a frame of its own; `onEdt` hands back the callable's result so the test
        // can use the pane, and WindowCase's cleanup disposes this frame with the rest.
        final MyJEditorPane pane = Support.onEdt(new Callable<MyJEditorPane>() {
            public MyJEditorPane call() {
                MyJEditorPane p = new MyJEditorPane(main);
                p.setText("Hello");
                JFrame f = new JFrame();
                f.getContentPane().add(p);
                f.pack();
                f.setVisible(true);
                return p;
            }
        });
        Support.enter(pane);
        // Text entered in a separate pane still lands in the viewer frame's document.
        assertEquals("Hello", vf.getsvgomdoc().getElementsByTagName("text").item(0)
                .getTextContent());
    }

    @Test
    public void textIsDrawnOntoAFileWithNoGroup() throws Exception {
        Support.load(vf, Support.svgFile(tmp.getRoot(), "plain.svg", "navy", "").getPath());
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                vf.jta.setText("drawn on a plain file");
                return null;
            }
        });
        Support.enter(vf.jta);
        // Adding text adds no rect, so the file's single rect stays the only one.
        assertEquals(1, rects());
        // The root's text content joins all text in the document, so equality means the typed line
        // is the only text there.
        assertEquals("drawn on a plain file",
                vf.getsvgomdoc().getDocumentElement().getTextContent());
    }

    @Test
    public void aSavedDocumentOpensAgain() throws Exception {
        Support.onEdt(new Callable<Object>() {
            public Object call() {
                vf.jta.setText("Saved text");
                return null;
            }
        });
        Support.enter(vf.jta);
        File f = new File(tmp.getRoot(), "saved.svg");
        // The write can finish after choose returns, so the test polls until the file has bytes.
        Support.choose(vf.getAction("SaveSVGAction"), f);
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return f.length() > 0;
            }
        });
        Support.load(vf, f.getPath());
        // A successful load ends with "done" in the status bar, and the reloaded text shows that
        // the saved file kept it.
        assertEquals("done", vf.getStatusBar().message.getText());
        assertEquals("Saved text", vf.getsvgomdoc().getDocumentElement().getTextContent());

        // A folder can't be written as a file: the user is told.
        Support.choose(vf.getAction("SaveSVGAction"), tmp.getRoot());
        // Choosing the temporary folder itself as the target makes the write fail, which must
        // raise an error dialog.
        JOptionPane pane = Support.showing(JOptionPane.class);
        assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
    }

    @Test
    public void exportJPGWritesWhatTheCanvasShows() throws Exception {
        Support.load(vf, Support.svgFile(tmp.getRoot(), "a.svg", "red", "").getPath());
        final File jpg = new File(tmp.getRoot(), "a.jpg");
        Support.choose(vf.getAction("ExportJPGAction"), jpg);
        Support.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The status message is the only sign that the export finished, so the file is
                // read only after it appears.
                return vf.getStatusBar().message.getText().equals("Image exported");
            }
        });
        BufferedImage img = ImageIO.read(jpg);
        // The image must be exactly the size of the canvas.
        assertEquals(vf.getJSVGCanvas().getWidth(), img.getWidth());
        assertEquals(vf.getJSVGCanvas().getHeight(), img.getHeight());
        Color c = new Color(img.getRGB(50, 50));
        // JPEG is lossy, so the red at (50, 50) is checked with margins instead of an exact
        // colour.
        assertTrue(c.getRed() > 200 && c.getGreen() < 50);
    }
}
