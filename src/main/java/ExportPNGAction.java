import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import org.apache.batik.refimpl.transcoder.ImageTranscoder;
import org.apache.batik.refimpl.transcoder.PngTranscoder;
import org.apache.batik.refimpl.util.JSVGCanvas;
import org.apache.batik.util.gui.resource.ResourceManager;

/**
 * This class implements an {@link javax.swing.AbstractAction} that will save
 * the current document into a PNG format.
 *
 */
public class ExportPNGAction extends AbstractAction {

    /**
     * The view frame.
     */
    ViewerFrame vf;

    /**
     * The canvas.
     */
    JSVGCanvas canvas;

    /**
     * The current export path.
     */
    protected String currentExportPath;

    /**
     * The status bar.
     */
    protected StatusBar statusBar;

    /**
     * The resource manager.
     */
    protected ResourceManager resources;

    /**
     * Creates a new ExportPNGAction.
     * @param vf the view frame
     */
    public ExportPNGAction(ViewerFrame vf) {
        this.vf = vf;
        this.canvas = vf.getJSVGCanvas();
        // The start directory is copied once here; the export thread overwrites this field after
        // each export.
        this.currentExportPath = vf.getCurrentExportPath();
        this.statusBar = vf.getStatusBar();
        this.resources = vf.getResources();
    }

    /**
     * Implements {@link ActionListener#actionPerformed(ActionEvent)}.
     */
    public void actionPerformed(ActionEvent e) {
        canvas = vf.getJSVGCanvas();
        statusBar = vf.getStatusBar();
        JFileChooser fileChooser = new JFileChooser(currentExportPath);

        // Show dialog
        fileChooser.setFileHidingEnabled(false);
        // Directories are selectable too, and a chosen directory is passed on as the target file.
        fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        int choice = fileChooser.showSaveDialog(vf);
        if (choice == JFileChooser.APPROVE_OPTION) {
            File f = fileChooser.getSelectedFile();

            // The canvas buffer is copied into a new transcoder image on this thread, so the
            // writing thread works on its own copy.
            BufferedImage buf = canvas.getBuffer();
            int width = buf.getWidth();
            int height = buf.getHeight();

            ImageTranscoder t = new PngTranscoder();
            BufferedImage img = t.createImage(width, height);
            // Drawn at 0,0 into an image of the same width and height, so the copy covers the
            // whole buffer.
            img.createGraphics().drawImage(buf, null, 0, 0);
            Thread th = new ExportPNGThread(f, img, this, t);
            // Encoding and writing run off the event thread.
            th.start();
        }
    }
}
