import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import org.apache.batik.util.awt.svg.SVGGraphics2D;

public class SVGAxis extends WhiteBoardComp
{
  protected Line2D.Double[] axisLines;
  protected Main main;
  protected ViewerFrame vf;
  protected GraphicsManager gm;

  private final double xBorder = 10;
  private final double yBorder = 10;
  /**
   * Per the code below, ordinate holds the ends of the horizontal line and abcissa the ends of the
   * vertical one.
   */
  private Point2D[] ordinate;
  private Point2D[] abcissa;
 
  int xpart = 1;
  int ypart = 1;
  int frameXDim, frameYDim;

  public SVGAxis(Main main)
  {
    this.main = main;
    vf = main.getViewerFrame();
    // These sizes are taken at construction; the line positions instead use the frame size at the
    // time init runs.
    frameXDim = vf.getWidth();
    frameYDim = vf.getHeight();

    axisLines = new Line2D.Double[2];
    ordinate = new Point2D[2];
    abcissa  = new Point2D[2];
  }

  /**
   * The block arguments are ignored; the axes always cover the whole frame.
   */
  public void drawShape(SVGGraphics2D g2d, int xblock, int yblock)
  {
    g2d.draw(axisLines[0]);
    g2d.draw(axisLines[1]);
  } 

  public WhiteBoardComp getShape()
  {
    return this;
  }

  public int getXPart()
  {
    return xpart;
  }

  public int getYPart()
  {
    return ypart;
  }

  /**
   * Computes the axis end points from the current frame size.
   */
  public void init()
  {
    gm = main.getGraphicsManager();
    setBoundingPoints(ordinate, abcissa);
    setLines(ordinate, abcissa);
  }

  /**
   * Axes take no input, so the argument is ignored.
   */
  public void loadDataFile(String path)
  {
  }

  private void setBoundingPoints(Point2D[] ordinate, Point2D[] abcissa)
  {
    // For a 400 by 400 frame, the horizontal line runs from (10, 350) to (390, 350) and the
    // vertical line from (10, 350) up to (10, 10).
    ordinate[0] = new Point2D.Double(xBorder, vf.getHeight() - 50.0);
    ordinate[1] = new Point2D.Double(vf.getWidth() - xBorder, vf.getHeight() - 50.0);
    abcissa[0] = new Point2D.Double(xBorder, vf.getHeight() - 50.0);
    abcissa[1] = new Point2D.Double(xBorder, yBorder);

    System.out.println("Ordinate 0: "+ordinate[0].getX()+" "+ordinate[0].getY());
    System.out.println("Ordinate 1: "+ordinate[1].getX()+" "+ordinate[1].getY());
    System.out.println("Abcissa 0: "+abcissa[0].getX()+" "+abcissa[0].getY());
    System.out.println("Abcissa 1: "+abcissa[1].getX()+" "+abcissa[1].getY());
  }

  private void setLines(Point2D[] points, Point2D[] points1)
  {
    axisLines[0] = new Line2D.Double(points[0], points[1]);
    axisLines[1] = new Line2D.Double(points1[0], points1[1]);
  }
}
