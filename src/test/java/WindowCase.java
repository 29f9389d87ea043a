import java.awt.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * A test on a whiteboard window as Main opens it; the windows it left open close after it.
 */
public abstract class WindowCase {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    Main main;
    ViewerFrame vf;

    @Before
    public void open() throws Exception {
        main = Support.newMain();
        vf = main.getViewerFrame();
    }

    @After
    public void close() {
        for (Window w : Window.getWindows()) {
            if (w != AboutAction.aboutFrame) {
                w.dispose();
            }
        }
    }
}
