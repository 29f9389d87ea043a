import org.apache.batik.refimpl.util.JSVGCanvas;

public class JSVGGlassPane  extends JSVGCanvas {

    protected ViewerFrame vf;

    public JSVGGlassPane(ViewerFrame vf) {
        // The frame goes only to the superclass; the vf field is not set here.
        super(vf);
    }

}
