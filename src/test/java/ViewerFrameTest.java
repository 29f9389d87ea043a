import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The viewer's jobs, through the window as Main builds it.
 */
public class ViewerFrameTest {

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
        main.dispose();
    }

    @Test
    public void openShowsTheFileOnTheCanvas() throws Exception {
        File f = Support.svgFile(tmp.getRoot(), "a.svg", "red", "");
        Support.load(vf, f.getPath());
        assertEquals("done", vf.getStatusBar().message.getText());
        assertEquals(Color.red, Support.shown(vf, 50, 50));
        assertEquals(Color.white, Support.shown(vf, 150, 150));
    }
}
