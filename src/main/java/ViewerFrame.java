import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.AffineTransform;
import java.awt.geom.Dimension2D;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

import org.apache.batik.bridge.UserAgent;
import org.apache.batik.dom.svg.DefaultSVGContext;
import org.apache.batik.dom.svg.SVGDocumentFactory;
import org.apache.batik.dom.svg.SVGOMDocument;
import org.apache.batik.gvt.event.EventDispatcher;
import org.apache.batik.refimpl.gvt.event.ConcreteEventDispatcher;
import org.apache.batik.refimpl.transcoder.ImageTranscoder;
import org.apache.batik.refimpl.transcoder.JpegTranscoder;
import org.apache.batik.refimpl.util.JSVGCanvas;
import org.apache.batik.util.DocumentEvent;
import org.apache.batik.util.DocumentListener;
import org.apache.batik.util.DocumentLoadRunnable;
import org.apache.batik.util.DocumentLoadingEvent;
import org.apache.batik.util.DocumentPropertyEvent;
import org.apache.batik.util.SVGFileFilter;
import org.apache.batik.util.awt.svg.SVGGraphics2D;
import org.apache.batik.util.gui.DOMViewer;
import org.apache.batik.util.gui.LanguageChangeHandler;
import org.apache.batik.util.gui.LanguageDialog;
import org.apache.batik.util.gui.LocationBar;
import org.apache.batik.util.gui.MemoryMonitor;
import org.apache.batik.util.gui.URIChooser;
import org.apache.batik.util.gui.UserStyleDialog;
import org.apache.batik.util.gui.resource.ActionMap;
import org.apache.batik.util.gui.resource.MenuFactory;
import org.apache.batik.util.gui.resource.MissingListenerException;
import org.apache.batik.util.gui.resource.ResourceManager;
import org.apache.batik.util.gui.resource.ToolBarFactory;
import org.w3c.dom.Node;
import org.w3c.dom.css.ViewCSS;
import org.w3c.dom.svg.SVGAElement;
import org.xml.sax.InputSource;

/**
 * This class is the application frame window.
 */
public class ViewerFrame extends JApplet
        implements
        ActionMap,
        UserAgent,
        LanguageChangeHandler,
        UserStyleDialog.ChangeHandler,
        JSVGCanvas.ZoomHandler,
        DocumentListener {

    // Actionmap names
    public static final String OPEN_ACTION = "OpenAction";
    public static final String OPEN_PAGE_ACTION = "OpenPageAction";
    public static final String NEW_WINDOW_ACTION = "NewWindowAction";
    public static final String EXPORT_PNG_ACTION = "ExportPNGAction";
    public static final String EXPORT_JPG_ACTION = "ExportJPGAction";
    public static final String RELOAD_ACTION = "ReloadAction";
    public static final String BACK_ACTION = "BackAction";
    public static final String FORWARD_ACTION = "ForwardAction";
    public static final String CLOSE_ACTION = "CloseAction";
    public static final String EXIT_ACTION = "ExitAction";
    public static final String SOURCE_ACTION = "SourceAction";
    public static final String DESCRIPTION_ACTION = "DescriptionAction";
    public static final String TREE_ACTION = "TreeAction";
    public static final String THUMBNAIL_ACTION = "ThumbnailAction";
    public static final String STOP_ACTION = "StopAction";
    public static final String FIXED_SIZE_ACTION = "FixedSizeAction";
    public static final String PROG_PAINT_ACTION = "ProgressivePaintAction";
    public static final String LANGUAGE_ACTION = "LanguageAction";
    public static final String USER_STYLE_ACTION = "UserStyleAction";
    public static final String MONITOR_ACTION = "MonitorAction";
    public static final String ABOUT_ACTION = "AboutAction";
    /**
     * Define the default cursor.
     */
    protected static final Cursor DEFAULT_CURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    /**
     * Define the wait cursor.
     */
    protected static final Cursor WAIT_CURSOR = new Cursor(Cursor.WAIT_CURSOR);
    /**
     * To differentiate resources if needed.
     */
    public static final String RESOURCES = "resources.GUI";
    /**
     * Static instance of the memory monitor
     */
    protected static JFrame memoryMonitor = null;
    /**
     * Static instance of the about frame
     */
    protected static JFrame aboutFrame = null;
    /**
     * The application resource bundle.
     */
    protected static ResourceBundle bundle;
    /**
     * The application resource manager.
     */
    protected static ResourceManager resources;

    static {
        // Set language to default
        bundle = ResourceBundle.getBundle(RESOURCES, Locale.getDefault());
        // The bundle is loaded once, when the class loads, for the default locale. A missing
        // bundle makes class initialisation fail, and languageChanged does not reload it.
        resources = new ResourceManager(bundle);
    }
    /**
     * The input and output buffer for copy-paste.
     */
    protected static char[] buffer = new char[4096];
    // global info
    /**
     * The main application object.
     */
    protected Application application;
    /**
     * The Main instance that owns this frame.
     */
    protected Main main = null;
    /**
     * User choosed locations
     */
    protected LocationBar locationBar;
    /**
     * The text button.
     */
    protected JButton textButton;
    /**
     * The URI.
     */
    protected String uri;
    /**
     * The current file path.
     */
    protected String currentPath = ".";
    /**
     * The current export path.
     */
    protected String currentExportPath = ".";
    /**
     * The URI Chooser dialog box.
     */
    protected URIChooser uriChooser;
    /**
     * The canvas pannel
     */
    protected JPanel panel;
    /**
     * The status bar.
     */
    protected StatusBar statusBar;
    /**
     * The SVG canvas.
     */
    protected JSVGCanvas canvas;
    /**
     * The SVG canvas for selected text.
     */
    protected JSVGCanvas textcanvas;
    /**
     * The SVG loading thread.
     */
    protected Thread thread;
    /**
     * The DOM Viewer.
     */
    protected DOMViewer domViewer = new DOMViewer();
    /**
     * The Language dialog.
     */
    protected LanguageDialog languageDialog;
    /**
     * The User style dialog.
     */
    protected UserStyleDialog userStyleDialog;
    /**
     * The Thumbnail frame.
     */
    protected JFrame thumbnailFrame;
    /**
     * The reload action.
     */
    protected ReloadAction reloadAction = new ReloadAction(this);
    /**
     * The back action.
     */
    protected BackAction backAction = new BackAction(this);
    /**
     * The forward action.
     */
    protected ForwardAction forwardAction = new ForwardAction(this);
    /**
     * The stop action.
     */
    protected StopAction stopAction = new StopAction(this);
    /**
     * The integral sign action.
     */
    protected IntegralAction intAction = new IntegralAction(this);
    /**
     * The load data action.
     */
    protected LoadDataAction loadAction = new LoadDataAction(this);

    // the current document info
    /**
     * The document description.
     */
    protected String description = "";
    /**
     * The flag to enable the use of a fixed size for the window.
     */
    protected boolean fixedSize;
    /**
     * The flag to enable progressive painting.
     */
    protected boolean progressivePaintEnabled;
    /**
     * The input handlers.
     */
    private ConcreteEventDispatcher eventDispatcher
            = new ConcreteEventDispatcher();
    
    /**
     * The user languages.
     */
    protected String userLanguages = "en";
    /**
     * The user stylesheet URI.
     */
    protected String userStyleSheetURI;
    /**
     * The list of loaded documents .
     */
    protected List loadedDocuments = new ArrayList();
    /**
     * The index of the current loaded document.
     */
    protected int loadedDocument = -1;
    /**
     * The number of loaded document.
     */
    protected int loadedDocumentsCount;
    /**
     * The SVG document factory.
     */
    private SVGDocumentFactory df;
    /**
     * The SVG document.
     */
    public SVGOMDocument svgomdoc = new SVGOMDocument();
    /**
     * The user agent context.
     */
    protected DefaultSVGContext dc;
    /**
     * The JMenubar.
     */
    public JMenuBar jmb;
    /**
     * The JToolbar.
     */
    public JToolBar tb;
    /**
     * The math JToolbar.
     */
    public JToolBar mb;
    /**
     * The JEditorPane.
     */
    public MyJEditorPane mep;
    /**
     * The container pane
     */
    public JPanel container;
    /**
     * The north pane
     */
    public JPanel northpane;
    /**
     * The Mathjtextarea
     */
    public MyJTextArea jta;

    protected Font font;

    /**
     * The increment amount for moving something around.
     */
    int increment;

    /**
     * The actions, by name.
     */
    protected Map listeners = new HashMap();

    /**
     * Creates a new ViewerFrame object.
     */
    public ViewerFrame(Main main) {
        // main is used right away below for the close and exit actions, so it must not be null.
        this.main = main;

        font = new Font("TimesRoman", Font.BOLD, 32);
        // Listener map setup, keep up-to-date!
        listeners.put(OPEN_ACTION, new OpenAction(this));
        // Each key is a name the menu and tool bar resources ask for; a name missing here is
        // looked up on the canvas instead.
        listeners.put(OPEN_PAGE_ACTION, new OpenPageAction(this));
        listeners.put(NEW_WINDOW_ACTION, new NewWindowAction(this));
        listeners.put(EXPORT_PNG_ACTION, new ExportPNGAction(this));
        listeners.put(EXPORT_JPG_ACTION, new ExportJPGAction(this, this));
        listeners.put(RELOAD_ACTION, reloadAction);
        listeners.put(BACK_ACTION, backAction);
        listeners.put(FORWARD_ACTION, forwardAction);
        listeners.put(CLOSE_ACTION, main.createCloseAction(this));
        listeners.put(EXIT_ACTION, main.createExitAction());
        listeners.put(SOURCE_ACTION, new SourceAction(this));
        listeners.put(DESCRIPTION_ACTION, new DescriptionAction(this));
        listeners.put(TREE_ACTION, new TreeAction(this));
        listeners.put(THUMBNAIL_ACTION, new ThumbnailAction(this));
        listeners.put(STOP_ACTION, stopAction);
        listeners.put(PROG_PAINT_ACTION, new ProgressivePaintAction(this));
        listeners.put(FIXED_SIZE_ACTION, new FixedSizeAction(this));
        listeners.put(LANGUAGE_ACTION, new LanguageAction(this));
        listeners.put(USER_STYLE_ACTION, new UserStyleAction(this));
        listeners.put(MONITOR_ACTION, new MonitorAction(this));
        listeners.put(ABOUT_ACTION, new AboutAction(this));
        listeners.put("IntegralAction", intAction);
        listeners.put("SqrtAction", new SqrtAction(this));
        listeners.put("LoadDataAction", loadAction);
        listeners.put("SaveSVGAction", new SaveSVGAction(this));
    }

    /**
     * Sets the given document as the current one and displays it.
     */
    public void appendFragToDoc(SVGOMDocument mydoc) {
        svgomdoc = mydoc;

        setCursor(WAIT_CURSOR);
        setSVGCursor(WAIT_CURSOR);
        // Same steps as the loading events, but all run on the calling thread. The history list
        // isn't touched, so this document gets no entry for back and forward.
        canvas.setSVGDocument(null);

        reloadAction.update(false);
        stopAction.update(true);

        statusBar.setMainMessage(resources.getString("Document.loading"));

        // Create a context for this document
        dc = new DefaultSVGContext();
        // The context is built and attached before the DOM viewer or the canvas sees the document,
        // and it takes the user stylesheet URI as it stands now. A later change through
        // userStyleSheetURIChanged only reaches documents set up after it.
        dc.setUserAgent(this);
        dc.setUserStyleSheetURI(userStyleSheetURI);
        svgomdoc.setSVGContext(dc);
        // Update the DOM Viewer
        domViewer.setDocument(svgomdoc, (ViewCSS) svgomdoc.getDocumentElement());
        description = descriptionOf(svgomdoc);

        statusBar.setMainMessage(resources.getString("Document.creating"));

        canvas.setSVGDocument(svgomdoc);

        setCursor(DEFAULT_CURSOR);
        setSVGCursor(DEFAULT_CURSOR);
        stopAction.update(false);
        reloadAction.update(true);
        statusBar.setMainMessage("");
        statusBar.setMessage(resources.getString("Document.done"));
    }


    /**
     * Close this viewer.
     */
    public void close() {
        // The frame hides only if main agrees to close it; otherwise it stays visible.
        if (main.closeFrame(this)) {
            setVisible(false);
        }
    }

    /**
     * This method is used to display the specified exception.
     */
    public void displayError(final Exception e) {
        // Only the message is shown; an exception without one gives a null message.
        displayError(e.getMessage());
    }

    /**
     * This method is used to display the specified error message.
     */
    public void displayError(final String s) {

        // The dialog is modal and is always shown on the event dispatch thread. From any other
        // thread the call returns at once; on the event thread the caller blocks until the dialog
        // closes.
        Runnable runnable =
                new Runnable() {
                    public void run() {
                        // Show dialog with error
                        JOptionPane optionPane = new JOptionPane(s,
                                JOptionPane.ERROR_MESSAGE);
                        JDialog dialog = optionPane.createDialog(
                                ViewerFrame.this, "ERROR");
                        dialog.show(); //show the dialog
                    }
                };

        if (!EventQueue.isDispatchThread()) {
            EventQueue.invokeLater(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * This method is used to display an message.
     */
    public void displayMessage(final String s) {
        statusBar.setMainMessage(s);
    }

    // ActionMap //////////////////////////////////////////////////////////////
    /**
     * Returns the action associated with the given string.
     * @param actionName the name of the action
     */
    public Action getAction(String actionName)
            throws MissingListenerException {
        Action result = (Action) listeners.get(actionName);
        if (result == null) {
            // Names not registered in the constructor fall back to the canvas, so this needs
            // init() to have created it first.
            result = canvas.getAction(actionName);
        }
        return result;
    }

    /**
     * If the application lifetime is bounded by the lifetime of the
     * first window, then the window needs a reference to the
     * application.  This method provides access to the reference.
     */
    public Application getApplication() {
        // Returns main typed as Application, the same object getMain returns.
        return main;
    }

    /**
     * Returns the array of chars used as either a copy or a paste buffer.
     */
    public char[] getBuffer() {
        // One static 4096-char buffer is shared by every frame and is returned without copying.
        return buffer;
    }

    /**
     * Returns the resource bundle.
     */
    public ResourceBundle getBundle() {
        return bundle;
    }

    /**
     * Returns the location on screen of the upper-left corner of the
     * drawing area.
     */
    public Point getClientAreaLocationOnScreen() {
        return canvas.getLocationOnScreen();
    }

    /** Returns jpanel
     */
    public JPanel getContainerFrame() {
        return container;
    }

    /**
     * Returns the current export path.
     */
    public String getCurrentExportPath() {
        return currentExportPath;
    }

    /**
     * Gets the current path.
     */
    public String getCurrentPath() {
        return currentPath;
    }

    /**
     * Returns the DOM viewer
     */
    public DOMViewer getDOMViewer() {
        return domViewer;
    }

    /**
     * Returns the current document description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns the text of the root element's desc child, or null where it has none.
     */
    protected static String descriptionOf(SVGOMDocument doc) {
        for (Node n = doc.getDocumentElement().getFirstChild(); n != null;
                n = n.getNextSibling()) {
            if (n.getNodeName().equals("desc")) {
                return n.getTextContent();
            }
        }
        return null;
    }

    /**
     * Returns the SVG Document factory.
     */
    public SVGDocumentFactory getDocFactory() {
        return df;
    }

    /**
     * Returns the event dispatcher.
     */
    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    /**
     * Tells whether the size is fixed.
     */
    public boolean getFixedSize() {
        return fixedSize;
    }

    /**
     * Returns the JSVGCanvas.
     */
    public JSVGCanvas getJSVGCanvas() {
        return canvas;
    }

    /**
     * Returns the language selection dialog.
     */
    public LanguageDialog getLanguageDialog() {
        return languageDialog;
    }

    /**
     * Gets the user preferred languages.
     */
    public String getLanguages() {
        return userLanguages;
    }

    /**
     * Returns the index of the current loaded document in the history.
     */
    public int getLoadedDocument() {
        return loadedDocument;
    }

    /**
     * Returns the list of loaded documents, history.
     */
    public List getLoadedDocumentList() {
        return loadedDocuments;
    }

    /**
     * Returns the number of loaded documents in the history.
     */
    public int getLoadedDocumentsCount() {
        return loadedDocumentsCount;
    }

    /**
     * Returns the loading thread.
     */
    public Thread getLoadingThread() {
        return thread;
    }

    /**
     * Returns the application's location bar
     */
    public LocationBar getLocationBar() {
        return locationBar;
    }

    /**
     * Returns the main application object.
     */
    public Main getMain() {
        return main;
    }

    /**
     * Returns the memory monitor.
     */
    public MemoryMonitor getMemoryMonitor() {
        // The static field is returned as it stands: null if unset, and ClassCastException if it
        // holds a JFrame that isn't a MemoryMonitor.
        return (MemoryMonitor) memoryMonitor;
    }

    /**
     * Returns the math area
     */
    public MyJEditorPane getMyJEditorPane() {
        return mep;
    }

    /**
     * Returns the size of a pixel in millimeters.
     */
    public float getPixelToMM() {
        // A fixed scale, independent of the screen: 0.33 mm per pixel is about 77 pixels per inch
        // (25.4 / 0.33).
        return 0.33f;
    }

    /**
     * Returns whether the progressive painting should be enabled.
     */
    public boolean getProgressivePaintEnabled() {
        return progressivePaintEnabled;
    }

    /**
     * Returns the resource manager.
     */
    public ResourceManager getResources() {
        return resources;
    }

    /**
     * Returns the status bar.
     */
    public StatusBar getStatusBar() {
        return statusBar;
    }

    /**
     * returns the text button in the navigation
     */
    public JButton getTextButton() {
        return textButton;
    }

    /**
     * Returns the loading thread.
     */
    public Thread getThread() {
        // Reads the same field as getLoadingThread.
        return thread;
    }

    /**
     * Returns the Thumbnail frame.
     */
    public JFrame getThumbnailFrame() {
        return thumbnailFrame;
    }

    /**
     * Returns the current rendering transform
     */
    public AffineTransform getTransform() {
        return canvas.getTransform();
    }

    /**
     * Returns the URI chooser
     */
    public URIChooser getURIChooser() {
        return uriChooser;
    }

    /**
     * Returns the current URI.
     */
    public String getUri() {
        return uri;
    }

    /**
     * Gets the user preferred languages.
     */
    public String getUserLanguages() {
        return userLanguages;
    }

    /**
     * Returns the User stylesheet dialog.
     */
    public UserStyleDialog getUserStyleDialog() {
        return userStyleDialog;
    }

    /**
     * Returns the current user stylesheet uri.
     */
    public String getUserStyleSheetURI() {
        return userStyleSheetURI;
    }

    /**
     * Get the viewport size
     */
    public Dimension2D getViewportSize() {
        return canvas.getSize();
    }

    /**
     * Returns the XML parser class name
     */
    public String getXMLParserClassName() {
        return main.getXMLParserClassName();
    }

    /**
     * Returns the instance's JPanel panel
     */
    public JPanel getpanel() {
        return panel;
    }

    /**
     * Gets the SVGOMDocument.
     */
    public SVGOMDocument getsvgomdoc() {
        return svgomdoc;
    }

    /** Initializes the frame. **/
    public void init() {
        int winXDim = main.getXDim();
        int winYDim = main.getYDim();

        // Setup parser with SVG Document (SVGOMDocument)
        df = new SVGDocumentFactory(main.getXMLParserClassName());

        // a quick an dirty approach to getting an empty doc to Batik
        SVGGraphics2D svgGen = new SVGGraphics2D(new SVGOMDocument());
        // The empty document comes from streaming an empty SVGGraphics2D into memory and parsing
        // the characters back through df, so it is an SVGOMDocument built by the same factory.
        // "file:/tmp" is only the URI given to the new document; nothing is read from it.
        try {
            CharArrayWriter caw = new CharArrayWriter();
            BufferedWriter bw = new BufferedWriter(caw);
            svgGen.stream(bw, true);
            BufferedReader br = new BufferedReader(new CharArrayReader(caw.toCharArray()));
            svgomdoc = df.createDocument("file:/tmp", new InputSource(br));
            // These are in-memory streams, and the parser has already read the reader by this
            // point.
            caw.flush();
            caw.close();
            bw.flush();
            bw.close();
        } catch (Exception e) {
            // On failure svgomdoc keeps the empty SVGOMDocument from its field initialiser, and
            // init goes on building the GUI.
            e.printStackTrace();
        }

        container = new JPanel(new BorderLayout());
        northpane = new JPanel(new BorderLayout());

        // Create the URI chooser
        uriChooser = new URIChooser(main, new URIChooserOKAction(this));
        uriChooser.setFileFilter(new SVGFileFilter());

        // Create the SVG GUI
        canvas = new JSVGCanvas(this);

        // Create the menu
        jmb =
                (new MenuFactory(bundle, this)).createJMenuBar("MenuBar");
        tb =
                (new ToolBarFactory(bundle, this)).createJToolBar("ToolBar");
        tb.setFloatable(true);
        // The text button draws the text area's text; the location bar loads what is typed.
        textButton = new JButton("Text");
        textButton.addActionListener(new TextButtonAction(main));
        tb.add(textButton);
        locationBar = new LocationBar();
        locationBar.addActionListener(new LocationBarAction(this));
        tb.add(locationBar);
        northpane.add("North", jmb);
        northpane.add("South", tb);

        // Create a basic status bar
        statusBar = new StatusBar();

        // Create the Language dialog.
        languageDialog = new LanguageDialog(main);
        languageDialog.setLanguageChangeHandler(this);
        // Create the user style dialog.
        userStyleDialog = new UserStyleDialog(main);
        userStyleDialog.setChangeHandler(this);

        // Drop the menu, canvas and status bar in the container

        container.add("North", northpane);
        container.add("Center", new JScrollPane(canvas));
        container.add("South", statusBar);

        // Build the container that allows a pallet to be used in the editor
        JPanel tpanel = new JPanel(new BorderLayout());
        // Create the editor pallet
        mb =
                (new ToolBarFactory(bundle, this)).createJToolBar("MathBar");
        mb.setFloatable(true);

        // Create the text input area
        jta = new MyJTextArea(main);
        tpanel.add("North", mb);
        tpanel.add("Center", new JScrollPane(jta));

        Container cpanel = main.getContentPane();
        // GridLayout(2, 1) gives the viewer and the text area equal halves of main's content pane,
        // and both rows resize together.
        cpanel.setLayout(new GridLayout(2, 1));
        cpanel.add(container);
        cpanel.add(tpanel);

        canvas.setZoomHandler(this);

        // Add a mouse motion listener to the canvas
        canvas.addMouseMotionListener(
                new MouseMotionAdapter() {
                    public void mouseMoved(MouseEvent evt) {
                        // These are canvas pixel coordinates from the mouse event, not document
                        // units.
                        statusBar.setXPosition(evt.getX());
                        statusBar.setYPosition(evt.getY());
                    }
                });
        // Add a mouse listener to the canvas
        canvas.addMouseListener(
                new MouseAdapter() {
                    public void mouseExited(MouseEvent evt) {
                        // The size is reported when the mouse leaves the canvas as well as on each
                        // resize.
                        Dimension d = canvas.getSize();
                        statusBar.setWidth(d.width);
                        statusBar.setHeight(d.height);
                    }
                });
        // Add a component listener to the canvas
        canvas.addComponentListener(
                new ComponentAdapter() {
                    public void componentResized(ComponentEvent evt) {
                        Dimension d = canvas.getSize();
                        statusBar.setWidth(d.width);
                        statusBar.setHeight(d.height);
                    }
                });
    }

    /**
     * Returns whether the size is fixed.
     */
    public boolean isFixedSize() {
        return fixedSize;
    }

    // LanguageChangeHandler //////////////////////////////////////////////////
    /**
     * Called when the language has changed.
     */
    public void languageChanged(String newLanguages) {
        // Only the field changes; the document already shown is left as it is.
        userLanguages = newLanguages;
    }

    // Loading////////////////////////////////////////////////////////////////
    /**
     * Load the specified document
     */
    public void loadDocument(String s) {
        // Load the new document
        uri = s;

        // If its just a file, tack on "file:" to the front and use URL conn.
        File file = new File(uri);
        // Only paths that exist on disk are rewritten, and a string that names no local file
        // passes on unchanged as a URI. Example: "/tmp/a.svg" becomes "file:/tmp/a.svg". A
        // directory clears uri, so nothing loads and the history is left as it was.
        if (file.exists()) {
            if (file.isDirectory()) {
                uri = null;
            } else {
                uri = "file:" + uri;
            }
        }

        if (uri != null) {
            // Stop the loading thread if running
            if ((thread != null) && thread.isAlive()) {
                // interrupt() only asks the old loader to stop; this method doesn't wait for it
                // before starting the next one.
                thread.interrupt();
            }

            // Add the URI into the list of visited documents
            loadedDocument++;
            // Entries past loadedDocumentsCount are never removed from the list; the count alone
            // marks where forward history ends. A URI is appended only when the new index equals
            // the list size.
            if (loadedDocument
                    == loadedDocuments.size()) {
                loadedDocuments.add(uri);
            } else {   // reset the following forward documents
                // Loading the same URI into an existing slot keeps the forward history, while a
                // different URI cuts it at this slot. Example: list [a,b,c], count 3, index 0;
                // loading d gives list [a,d,c] and count 2, so c stays in the list but lies past
                // the end.
                if (!loadedDocuments.get(loadedDocument).equals(uri)) {
                    loadedDocumentsCount = loadedDocument + 1;
                }
                loadedDocuments.set(loadedDocument, uri);
            }

            // This holds after an append, or after reusing a slot that already held the same URI
            // but lay past the count. Example: list [a,d,c], count 2, index 1; loading c makes the
            // index 2, leaves the count at 2 because the slot matches, and then raises it to 3.
            if (loadedDocumentsCount
                    == loadedDocument) {
                loadedDocumentsCount++;
            }

            // Both actions refresh after the index and count have changed.
            backAction.update();
            forwardAction.update();

            // Create and run the loading thread
            runThread(DocumentLoadRunnable.createLoaderThread(
                    uri, this, df));
        }
    }

    /**
     * Sets the given in-memory document as the current one and displays it.
     */
    public void loadInternalDocument(SVGOMDocument doc) {

        setCursor(WAIT_CURSOR);
        setSVGCursor(WAIT_CURSOR);
        canvas.setSVGDocument(null);

        reloadAction.update(false);
        stopAction.update(true);

        statusBar.setMainMessage(resources.getString("Document.loading"));

        // Create a context for this document
        dc = new DefaultSVGContext();
        // Same sequence as appendFragToDoc: the context is attached before the DOM viewer and
        // canvas get the document, and the history list isn't changed.
        svgomdoc = doc;
        dc.setUserAgent(this);
        dc.setUserStyleSheetURI(userStyleSheetURI);
        svgomdoc.setSVGContext(dc);
        // Update the DOM Viewer
        domViewer.setDocument(svgomdoc, (ViewCSS) svgomdoc.getDocumentElement());
        description = descriptionOf(svgomdoc);

        statusBar.setMainMessage(resources.getString("Document.creating"));

        canvas.setSVGDocument(svgomdoc);

        setCursor(DEFAULT_CURSOR);
        setSVGCursor(DEFAULT_CURSOR);
        stopAction.update(false);
        reloadAction.update(true);
        statusBar.setMainMessage("");
        statusBar.setMessage(resources.getString("Document.done"));
    }

    /**
     * Opens the given link.
     */
    public void openLink(SVGAElement elt) {
        main.openLink(this, elt);
    }


    // DocumentListener ////////////////////////////////////////////

    /**
     * To process document events
     */
    public void processDocumentEvent(DocumentEvent evt) {
        if (evt.classid
                == DocumentEvent.LOADING) {
            processDocumentLoadingEvent((DocumentLoadingEvent) evt);
        } else if (evt.classid == DocumentEvent.PROPERTY) {
            // Casting through Object compiles whatever the relation between the two event types;
            // an event that isn't a DocumentPropertyEvent throws ClassCastException at run time.
            processDocumentPropertyEvent((DocumentPropertyEvent) (Object) evt);
        }
    }

    /**
     * To process Loading document events
     */
    public void processDocumentLoadingEvent(DocumentLoadingEvent evt) {
        // The type codes are those the loader sends; any other code is ignored.
        switch (evt.type) {
            case 1: // loading started
                setCursor(WAIT_CURSOR);
                setSVGCursor(WAIT_CURSOR);
                // The canvas is cleared at the start so the previous document isn't shown while
                // the new one loads.
                canvas.setSVGDocument(null);

                reloadAction.update(false);
                stopAction.update(true);

                statusBar.setMainMessage(resources.getString("Document.loading"));
                break;
            case 2: // loading completed
                // Create a context for this document
                DefaultSVGContext dc = new DefaultSVGContext();
                // On "loading completed" the document is stored, given its context and shown in
                // the DOM viewer, but the canvas gets it only on "build completed", which takes
                // the document again from its own event.
                svgomdoc = (SVGOMDocument) evt.getValue();
                dc.setUserAgent(this);
                dc.setUserStyleSheetURI(userStyleSheetURI);
                svgomdoc.setSVGContext(dc);
                // Update the DOM Viewer
                domViewer.setDocument(svgomdoc,
                        (ViewCSS) svgomdoc.getDocumentElement());
                description = descriptionOf(svgomdoc);

                statusBar.setMainMessage(
                        resources.getString("Document.creating"));
                break;
            case 15: // build completed
                svgomdoc = (SVGOMDocument) evt.getValue();
                // Hang the svgdocument that we built in main
                main.setSVGOMDocument(svgomdoc);
                canvas.setSVGDocument(svgomdoc);
                setCursor(DEFAULT_CURSOR);
                setSVGCursor(DEFAULT_CURSOR);
                stopAction.update(false);
                reloadAction.update(true);
                statusBar.setMainMessage("");
                statusBar.setMessage(resources.getString("Document.done"));
                break;
            case 254: // loading cancelled
                setCursor(DEFAULT_CURSOR);
                setSVGCursor(DEFAULT_CURSOR);
                stopAction.update(false);
                reloadAction.update(true);
                statusBar.setMainMessage("");
                statusBar.setMessage(resources.getString("Document.cancelled"));
                break;
            case 255: // loading failed
                setCursor(DEFAULT_CURSOR);
                setSVGCursor(DEFAULT_CURSOR);
                stopAction.update(false);
                reloadAction.update(true);
                statusBar.setMainMessage("");
                statusBar.setMessage(resources.getString("Document.failed"));
                // displayError moves to the event thread itself when needed, so calling it from
                // the loader's thread is allowed.
                displayError(evt.getException());
                break;
            default:
                break;
        }
    }

    /**
     * To process property document events
     */
    public void processDocumentPropertyEvent(DocumentPropertyEvent evt) {
    }

    /**
     * Runs the given thread.
     */
    public synchronized void runThread(Thread t) {
        // Stop is enabled and Reload disabled before the thread starts, so the actions match a
        // running load even before the loader sends its first event.
        stopAction.update(true);
        reloadAction.update(false);
        // The field is set before start() so getLoadingThread returns the new thread as soon as it
        // runs. synchronized keeps two callers from interleaving the assignment and the start.
        thread = t;
        thread.start();
    }

    /**
     * Sets whether to fix the size of the window.
     */
    public void setFixedSize(boolean b) {
        fixedSize = b;
    }

    /**
     * Sets the cursor.
     */
    public void setSVGCursor(Cursor cursor) {
        canvas.setCursor(cursor);
    }

    /**
     * Sets the svgomdoc itself
     */
    public void setSVGDocument(SVGOMDocument svgomdoc) {
        // Only the field is replaced; the canvas and the DOM viewer keep showing the previous
        // document.
        this.svgomdoc = svgomdoc;
    }

    /**
     * Called when the user stylesheet uri has changed
     */
    public void userStyleSheetURIChanged(String uri) {
        // Only the field changes; it is read the next time a document gets its context.
        userStyleSheetURI = uri;
    }

    /**
     * print document
     */
    public void writeOutDoc(SVGOMDocument doc) {

        try {
            // The writer wraps System.out and is only flushed, never closed, so System.out stays
            // usable. The println below goes straight to System.out, ahead of the document text.
            Writer w = new OutputStreamWriter(System.out, "UTF-8");
            System.out.println("Updated document");
            XmlWriter.writeXml(doc, w);
            w.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    // ZoomHandler ////////////////////////////////////////////////////////////

    /**
     * Called by JSVGCanvas
     */
    public void zoomChanged(float newZoomFactor) {
        statusBar.setZoom(newZoomFactor);
    }

    /**
     * An implementation of Action for open page.
     */
    public static class OpenPageAction extends AbstractAction {

        /**
         * The viewer frame.
         */
        private final ViewerFrame frame;

        /**
         * Creates a new OpenPageAction object.
         */
        public OpenPageAction(ViewerFrame frame) {
            this.frame = frame;
        }

        /**
         * Invoked when an action occurs.
         */
        public void actionPerformed(ActionEvent e) {
            // Show the uriChooser
            frame.uriChooser.pack();
            // pack() runs first so getSize() returns the laid-out size. The chooser is then
            // centred on the frame. Example: frame at x 100 with width 800 and chooser width 400
            // gives x 100 + (800 - 400) / 2 = 300. A chooser larger than the frame lands left of
            // or above the frame's corner.
            Rectangle bounds = frame.getBounds();
            Dimension dim = frame.uriChooser.getSize();
            frame.uriChooser
                    .setLocation(bounds.x + (bounds.width - dim.width) / 2,
                            bounds.y + (bounds.height - dim.height) / 2);
            frame.uriChooser.show();
        }
    }

    /**
     * An implementation of Action for URIChooser:OK.
     */
    public static class URIChooserOKAction extends AbstractAction {

        /**
         * The viewer frame.
         */
        private final ViewerFrame frame;

        /**
         * Creates a new URIChooserOKAction object.
         */
        public URIChooserOKAction(ViewerFrame frame) {
            this.frame = frame;
        }

        /**
         * Invoked when an action occurs.
         */
        public void actionPerformed(ActionEvent e) {
            // The chooser text goes to loadDocument as typed; that method turns an existing local
            // path into a file: URI.
            frame.loadDocument(frame.uriChooser.getText());
        }
    }

  
    public static class IntegralAction extends AbstractAction {
        /**
         * The viewer frame.
         */
        private final ViewerFrame frame;

        /**
         * Creates a new IntegralAction object.
         */
        public IntegralAction(ViewerFrame frame) {
            this.frame = frame;
        }

        /**
         * Invoked when an action occurs.
         */
        public void actionPerformed(ActionEvent e) {

            // Appends the literal text "<int>" to the text area.
            frame.jta.append("<int>");
        }
    }

 public static class SqrtAction extends AbstractAction {

        /**
         * The viewer frame.
         */
        private final ViewerFrame frame;

        /**
         * Creates a new SqrtAction object.
         */
        public SqrtAction(ViewerFrame frame) {
            this.frame = frame;
        }

        /**
         * Invoked when an action occurs.
         */
        public void actionPerformed(ActionEvent e) {

            // Appends the literal text "<sqr>" to the text area.
            frame.jta.append("<sqr>");
        }
    }




    /**
     * An implementation of Action for progressive painting.
     */
    public static class ProgressivePaintAction extends AbstractAction {

        /**
         * The viewer frame.
         */
        private final ViewerFrame frame;

        /**
         * Creates a new ProgressivePaintAction object.
         */
        public ProgressivePaintAction(ViewerFrame frame) {
            this.frame = frame;
        }

        /**
         * Invoked when an action occurs.
         */
        public void actionPerformed(ActionEvent e) {
            // The event source must be a JCheckBoxMenuItem, or the cast throws ClassCastException.
            // The flag is stored and passed to the canvas in the same step.
            frame.progressivePaintEnabled =
                    ((JCheckBoxMenuItem) e.getSource()).isSelected();
            frame.canvas.setProgressiveRenderingEnabled(
                    frame.progressivePaintEnabled);
        }
    }

    /**
     * An implementation of Action for open.
     */
    public static class OpenAction extends AbstractAction {

        /**
         * The viewer frame.
         */
        private final ViewerFrame frame;

        /**
         * Creates a new OpenAction object.
         */
        public OpenAction(ViewerFrame frame) {
            this.frame = frame;
        }

        /**
         * Invoked when an action occurs.
         */
        public void actionPerformed(ActionEvent e) {
            // Ask the file or URI
            JFileChooser fileChooser = new JFileChooser(frame.currentPath);
            // Directories can be chosen too. loadDocument ignores a directory, but currentPath
            // still moves to it.
            fileChooser.setFileHidingEnabled(false);
            fileChooser
                    .setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            fileChooser.setFileFilter(new SVGFileFilter());
            if (fileChooser.showOpenDialog(frame)
                    == JFileChooser.APPROVE_OPTION) {

                File file = fileChooser.getSelectedFile();
                // An IOException from getCanonicalPath leaves currentPath unchanged and loads
                // nothing, with no message.
                try {
                    frame.currentPath =
                            file.getCanonicalPath();
                    frame.loadDocument(frame.currentPath);

                } catch (IOException ioe) {
                }
            }

        }
    }


    /**
     * An implementation of Action for loading data
     */
    public static class LoadDataAction extends AbstractAction {

        /**
         * The viewer frame.
         */
        private final ViewerFrame frame;

        /**

         Creates a new LoadDataAction object.
         */
        public LoadDataAction(ViewerFrame frame) {
            this.frame = frame;
        }

        /**

         Invoked when an action occurs.
         */
        public void actionPerformed(ActionEvent e) {
            // Ask the file name
            JFileChooser fileChooser = new JFileChooser(frame.currentPath);
            fileChooser.setFileHidingEnabled(false);
            fileChooser
                    .setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            fileChooser.setFileFilter(new DataFileFilter());
            if (fileChooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {

                // Load the data
                File file = fileChooser.getSelectedFile();
                try {
                    System.out.println("Load the data file and grok");
                    GraphicsManager gm =
                            frame.main.getGraphicsManager();
                    // The calls on main's graphics manager run in this order, and the result is
                    // drawn into main's SVG generator. Any exception is shown to the user.
                    gm.test();
                    gm.initChildren();

                    // loadDataFiles takes an array; here it always holds exactly one canonical
                    // path.
                    String[] filelist = new String[1];
                    filelist[0] = file.getCanonicalPath();
                    gm.loadDataFiles(filelist);
                    gm.drawChildren(frame.main.getSVGGenerator());

                } catch (Exception ioe) {
                    frame.displayError(ioe);
                }
            }
        }
    }

  /**
     * An implementation of Action for saving SVG
     */
    public static class SaveSVGAction extends AbstractAction {

        /**
         * The viewer frame.
         */
        private final ViewerFrame frame;

        /**

         Creates a new SaveSVGAction object.
         */
        public SaveSVGAction(ViewerFrame frame) {
            this.frame = frame;
        }

        /**

         Invoked when an action occurs.
         */
        public void actionPerformed(ActionEvent e) {
            // Ask the file name
            JFileChooser fileChooser = new JFileChooser(frame.currentPath);
            fileChooser.setFileHidingEnabled(false);
            fileChooser
                    .setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            fileChooser.setFileFilter(new SVGFileFilter());
            if (fileChooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {


                // Save the svg
                File file = fileChooser.getSelectedFile();
                try {
                   // This saves the current svgomdoc. FileWriter uses the platform default
                   // encoding and replaces an existing file without asking. Any exception is
                   // shown to the user.
                   Writer out = new PrintWriter(new FileWriter(file));
                   XmlWriter.writeXml(frame.svgomdoc, out);
                   out.flush();
                   out.close();
                } catch (Exception ioe) {
                    frame.displayError(ioe);
                }
            }

        }
    }

    

    /**
     * An implementation of Action for JPG export.
     */
    public static class ExportJPGAction extends AbstractAction {
        /**
         * The viewer frame.
         */
        final ViewerFrame frame;

        /**
         * Creates a new ExportJPGAction object.
         */
        public ExportJPGAction(ViewerFrame frame, ViewerFrame cFrame) {
            this.frame = frame;
        }

        /**
         * Invoked when an action occurs.
         */
        public void actionPerformed(ActionEvent e) {

            // No file filter is set, and the chosen name is used as given, with no extension
            // added.
            JFileChooser fileChooser = new JFileChooser(frame.currentExportPath);
            fileChooser.setFileHidingEnabled(false);
            fileChooser
                    .setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            if (fileChooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {

                final File file = fileChooser.getSelectedFile();

                // The canvas image is copied on the event thread into an image from the
                // transcoder. The background thread then writes this copy, so later repaints of
                // the canvas don't change the output.
                BufferedImage img = frame.canvas.getBuffer();

                final int width = img.getWidth();
                final int height = img.getHeight();

                final ImageTranscoder t = new JpegTranscoder();

                final BufferedImage myimg = t.createImage(width, height);

                Graphics2D g2d = myimg.createGraphics();

                g2d.drawImage(img, null, 0, 0);

                // The image is written in a separate Thread.
                Thread th = new Thread() {
                    // The export path changes only when the thread runs and the canonical path
                    // resolves. An IOException skips the status message and is shown to the
                    // user.
                    public void run() {
                        try {
                            frame.currentExportPath =
                                    file.getCanonicalPath();
                            try (OutputStream ostream =
                                    new BufferedOutputStream(
                                    new FileOutputStream(file))) {
                                t.writeImage(myimg, ostream);
                                ostream.flush();
                            }
                            frame.statusBar.setMessage(
                                    resources.getString("Document.export"));
                        } catch (IOException e) {
                            frame.displayError(e);
                        }
                    }
                };
                th.start();
            }
        }
    }

   
}
