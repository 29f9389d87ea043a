/*
 * Runs an applet inside a Swing frame, with the frame serving as both its stub and its context.
 * The main constructor adds, initialises, shows and starts the applet, and the other constructors
 * apply a size or title afterwards.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * This class runs an applet
 */
public class AppletFrame extends JFrame implements AppletStub, AppletContext {

    /* Constructors */

    /*
     * Constructor for AppletFrame.
     */
    AppletFrame(Applet applet) {
        getContentPane().add(applet);
        // The stub is set before init so that the applet can already reach this frame as its
        // context during init.
        applet.setStub(this);
        applet.init();
        pack();
        show();
        applet.start();
    }

    /*
     * Constructor for AppletFrame.
     */
    AppletFrame(Applet applet, int width, int height) {
        // The size is set after this(applet) has packed and shown the frame, so it replaces the
        // packed size.
        this(applet);
        setSize(width, height);
    }

    /*
     * Constructor for AppletFrame.
     */
    AppletFrame(Applet applet, String name) {
        this(applet);
        setTitle(name);
    }

    /*
     * Constructor for AppletFrame.
     */
    AppletFrame(Applet applet, String name, int width, int height) {
        this(applet);
        setSize(width, height);
        setTitle(name);
    }

    /* AppletStub */

    public void appletResize(int width, int height) {
    }

    /* AppletContext */

    public Applet getApplet(String name) { return null; }

    public AppletContext getAppletContext() { return this; }

    public Enumeration getApplets() { return null; }

    public AudioClip getAudioClip(URL url) { return null; }

    public URL getCodeBase() { return null; }

    public URL getDocumentBase() { return null; }

    public Image getImage(URL url) { return null; }

    /**
     * Every parameter name yields an empty string rather than null, so an applet never sees a
     * parameter as absent; isActive likewise always reports true.
     */
    public String getParameter(String name) { return ""; }

    public boolean isActive() { return true; }

    public void showDocument(URL url) {

    }

    public void showDocument(URL url, String target) {

    }

    public void showStatus(String str) {

    }

    public void setStream(String key, java.io.InputStream stream) { }

    public java.io.InputStream getStream(String key) { return null; }

    public java.util.Iterator getStreamKeys() { return null; }

}
