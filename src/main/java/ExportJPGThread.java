import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.batik.refimpl.transcoder.ImageTranscoder;

final class ExportJPGThread extends Thread {
    private final BufferedImage img;
    private final ImageTranscoder trans;
    private final ExportJPGAction action;
    private final File file;

    ExportJPGThread(File f, BufferedImage img, ExportJPGAction action,
                    ImageTranscoder trans) {
        this.file = f;
        this.img = img;
        this.action = action;
        this.trans = trans;
    }
    public void run() {
        try {
            // The path is recorded before writing, so even a failed write changes the next
            // chooser's start directory.
            action.currentExportPath = file.getCanonicalPath();

            try (OutputStream os = new BufferedOutputStream
                (new FileOutputStream(file))) {
                trans.writeImage(img, os);
                os.flush();
            }

            // The status message is set only after a successful write; any IOException is shown
            // to the user instead. This call is made from the worker thread.
            action.statusBar.setMessage
                (action.resources.getString("Document.export"));

        } catch (IOException e) {
            action.vf.displayError(e);
        }
    }
}
