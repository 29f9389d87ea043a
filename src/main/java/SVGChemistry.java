import java.awt.Color;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.batik.dom.svg.SVGOMDocument;
import org.apache.batik.util.awt.svg.SVGGraphics2D;

/**
 *
 * An SVGChemistry object is intended to be placed on Batik's WhiteBoard
 * Each SVGChemistry object draws a block of colored cells
 * by mapping data values to color channels
 * Data values v are mapped to a color spectrum between min and max
 * Each value is mapped to an integer color index:
 * index=(511.0)*(v-min)/(max-min)
 * Colors are defined by the following functions:
 * red   = index - 256 : 256 < index <= 511
 *         0           : 0   <= index <= 256
 * green = index       : 0   <= index < 256
 *         255         : index == 256
 *         511 - index : 256 < index <= 511
 * blue  = 255 - index : 0   <= index < 256
 *         0           : 256 <= index <= 511
 * any other index is drawn as white
 *
 */
public class SVGChemistry extends WhiteBoardComp
{
  protected Application application;
  protected Main main;
  protected ViewerFrame vf;
  protected GraphicsManager gm;
  protected Color color;
  protected SVGGraphics2D g2d;

  double[][] xydata;
  double xymin, xymax;

  //  The xpart and ypart fields control what kind of tiling is going on
// If it is a 3x3 tiling, xpart = ypart = 3;

  int xdim = 128;
  int ydim = 128;
  int xpart = 1;
  int ypart = 1;
  int frameXDim, frameYDim;

  public SVGChemistry(Main main)
  {
    this.main = main;

    // Grid size is fixed here from xdim and ydim; loadDataFile fills exactly this many values.
    xydata = new double[xdim][ydim];
  }

  public  void drawShape(SVGGraphics2D g2d, int xblock, int yblock)
  {
    this.g2d = g2d;

    int xsteps = 12;
    int ysteps = 12;
    // Cell size in pixels, e.g. a 600 pixel canvas, 12 steps and xpart 1 give 50; integer division
    // drops any remainder. Both stay 0 until init has read the canvas size.
    int xwidth = frameXDim / xsteps / xpart;
    int ywidth = frameYDim / ysteps / ypart;

    int xindex, yindex; //  indices into local array

    System.out.println("About to draw shape...");

    long startTime = System.currentTimeMillis();

    System.out.println("Line position:"+getYPosition());

    for (int x = 0; x < xsteps; x++)
    {
      for (int y = 0; y < ysteps; y++)
      {
        // Each call draws one 12x12 block of the grid. Rows are read from the top of the block
        // down. Block indices 0 to 9 stay inside the 128 grid; 10 and above throw
        // ArrayIndexOutOfBoundsException.
        xindex = (xblock * xsteps) + x;
        yindex = ((yblock + 1) * ysteps) - 1 - y;// needed because of the way
// I chose to draw the pixels

        int xcoord = xindex * xwidth;
        int ycoord = yindex * ywidth;

        // first map xydata[xindex][yindex] to the range 0->511

        int index = (int)(511.0 * (xydata[xindex][yindex] - xymin) /
                                  (xymax - xymin));

        int blue, green, red;

        // The ramp runs from blue (0,0,255) through green at 255 and 256 to red (255,0,0) at 511.
        if (index < 256)
         { blue = 255 - index; green = index; red = 0;}
        else if (index == 256)
         { blue = 0; green = 255; red = 0; }
        else if ( (index > 256) && (index <= 511) )
         { blue = 0; green = 511 - index; red = index - 256; }
        else
        { 
          // Only reached when a value lies outside xymin..xymax.
          System.out.println("Invalid index: "+index);
          blue = 255; green = 255; red = 255;
        }

        g2d.setColor(new Color(red, green, blue));

        // Apply the y offset value
        g2d.fillRect(xcoord, ycoord + getYPosition(), xwidth, ywidth);
      }
    }

    // Moves the shared line position down by one block height, e.g. 12 x 50 = 600, so the next
    // drawing goes below.
    setYPosition(getYPosition() + (ysteps * ywidth));
    System.out.println("Line position:"+getYPosition());
    long finishTime = System.currentTimeMillis();

    System.out.println("Shape drawn.");
    System.out.println(finishTime - startTime);

    /**
     *
     * Perform the stateful SVG data processing
     *
     */
     SVGOMDocument textdoc = writeSVGDocToMemory(g2d);
     // vf is set in init, which must run before drawShape.
     SVGOMDocument newfrag = updateBaseDoc(textdoc, vf.getsvgomdoc());
     vf.appendFragToDoc(newfrag);

  } // End of drawShape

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

  public void init()
  {
    vf = main.getViewerFrame();
    frameXDim = vf.canvas.getWidth();
    frameYDim = vf.canvas.getHeight();

    gm = main.getGraphicsManager();
    gm.test();
  }

  /**
   *
   * The Chemistry specification takes a data file input.
   * The specific format of the datafile is dependent on the
   * details of the chemistry code producing the data.
   * You have to write a filter for data sets which do not
   * conform to the expected spec.
   */
  public void loadDataFile(String path)
  {
    System.out.println("Loading data...");
    try (BufferedReader dataFile = new BufferedReader(new FileReader(path)))
    {
      int x, y;
      // Starting bounds that any value replaces, so they end at the data's own minimum and
      // maximum.
      xymin = Double.POSITIVE_INFINITY;
      xymax = Double.NEGATIVE_INFINITY;
      String currentString;

      // The file needs at least 16384 lines of one number each, read column-major, so the first
      // 128 lines fill xydata[0]. A short file gives null to parseDouble; that exception and a
      // NumberFormatException are not caught here.
      for (x = 0; x < xdim; x++)
       for (y = 0; y < ydim; y++)
        {
         currentString = dataFile.readLine();
         xydata[x][y] = Double.parseDouble(currentString);
          if (xydata[x][y] > xymax) xymax = xydata[x][y];
          if (xydata[x][y] < xymin) xymin = xydata[x][y];
        }
      System.out.println(xymin+" "+xymax);
    }
    catch(IOException e)
    {
      System.err.println("Couldn't open the specified data file");
      e.printStackTrace();
      throw new UncheckedIOException(e);
    }
  }
}
