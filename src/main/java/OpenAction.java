import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import org.apache.batik.util.SVGFileFilter;

/**
 * The action for loading a new document.
 *
 */
public class OpenAction   extends AbstractAction  {

    ViewerFrame vf;
    // Path the file chooser starts from

     String currentPath;
    /**
     * Constructs a new action.
     */
    public OpenAction()
    {}

    public OpenAction(ViewerFrame vf)
    {
        this.vf = vf;
        // The start directory is read from vf only once; afterwards it follows the last file
        // chosen.
        this.currentPath = vf.getCurrentPath();
    }

    /**
     * Shows a file chooser and loads the selected document.
     */
    public void actionPerformed(ActionEvent e)
    {

        JFileChooser fileChooser = new JFileChooser(currentPath);
        fileChooser.setFileHidingEnabled(false);

        // Directories can be chosen as well, so loadDocument may receive a directory path.
        fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        fileChooser.setFileFilter(new SVGFileFilter());

        int choice = fileChooser.showOpenDialog(vf);

    if (choice == JFileChooser.APPROVE_OPTION)
        {
            File file = fileChooser.getSelectedFile();

            try
            {
            // An IOException from resolving the canonical path drops the open silently: nothing is
            // loaded and currentPath is unchanged.
            currentPath = file.getCanonicalPath();
            vf.loadDocument(currentPath);
            }
            catch(IOException ex){}
        }


    }
    }
