/*
 * File chooser filter that accepts directories, so the user can move through folders, and files
 * whose path ends in ".dat" in any letter case; null is rejected.
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

public class DataFileFilter extends FileFilter {

    public boolean accept(File f) {
        boolean b = false;
        if (f != null) {
            if (f.isDirectory()) {
                b = true;
            } else {
                String path = f.getPath().toLowerCase();
                if (path.endsWith(".dat"))
                   b = true;
            }
        }
        return b;
    }

    public String getDescription() {
        return ".dat";
    }
}
