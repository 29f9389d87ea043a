import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * This class implements an {@link javax.swing.AbstractAction} that will show
 * the thumbnail window: what the canvas shows, at a quarter of its size.
 */
public class ThumbnailAction extends AbstractAction {

    /**
     * The view frame.
     */
    protected ViewerFrame vf;

    /**
     * Creates a new ThumbnailAction.
     */
    public ThumbnailAction(ViewerFrame vf) {
        this.vf = vf;
    }

    /**
     * Implements {@link ActionListener#actionPerformed(ActionEvent)}.
     */
    public void actionPerformed(ActionEvent e) {
        if (vf.thumbnailFrame == null) {
            vf.thumbnailFrame = new JFrame("Thumbnail");
        }
        BufferedImage img = vf.getJSVGCanvas().getBuffer();
        Image small = img.getScaledInstance(Math.max(1, img.getWidth() / 4),
                Math.max(1, img.getHeight() / 4), Image.SCALE_SMOOTH);
        vf.thumbnailFrame.getContentPane().removeAll();
        vf.thumbnailFrame.getContentPane().add(new JLabel(new ImageIcon(small)));
        vf.thumbnailFrame.pack();
        vf.thumbnailFrame.show();
    }
}
