/*
 * SVG canvas subclass that also keeps the viewer frame it was built with.
 */
import org.apache.batik.refimpl.util.JSVGCanvas;

public class JSVGGlassPane  extends JSVGCanvas {

    protected ViewerFrame vf;

    public JSVGGlassPane(ViewerFrame vf) {
        super(vf);
        this.vf = vf;
    }

}
