/*
 * Renders a string as word-wrapped text on an SVGGraphics2D. loadDataFile stores the string to
 * show, and drawShape lays it out word by word, using SansSerif 12 for ordinary words and Hershey
 * math glyphs for the <int> and <sqr> tokens. Each call moves the inherited y position down past
 * what it drew, so the next call starts below. writeSVG then hands the drawing to the viewer
 * frame's document.
 */
import houseblend.HersheyFont;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.RectangularShape;

import javax.swing.SwingConstants;

import org.apache.batik.dom.svg.SVGOMDocument;
import org.apache.batik.util.awt.svg.SVGGraphics2D;
import org.w3c.dom.DocumentFragment;

public class SVGWBText extends WhiteBoardComp
{
  protected Main main;
  protected ViewerFrame vf;
  protected GraphicsManager gm;

  protected SVGOMDocument textdoc;
  protected SVGOMDocument newfrag;
  protected DocumentFragment frag;

  protected int xpart = 1;
  protected int ypart = 1;
  /**
   * drawShape needs this set to a non-empty string; an empty one fails at charAt(-1).
   */
  protected String textToWrite = null;
  protected HersheyFont mathupp;
  protected Font f;

  static int yposition;

  public SVGWBText(Main main)
  {
    this.main = main;
    vf = main.getViewerFrame();
    // The font data is read from a relative path, so it resolves against the working directory.
    mathupp = new HersheyFont("HersheyFont/mathupp.jhf");
    f = new Font("SansSerif", Font.PLAIN, 12);
    setYPosition(10);
  }

  // Lays the text out word by word, wrapping once a line passes 500 pixels;
  // the <int> and <sqr> tokens are drawn as Hershey math symbols
  public void  drawShape(SVGGraphics2D g2d, int xblock, int yblock)
  {
    int xpos = 0;
    int xscale = 1;
    int newline = 0, shift = 15;

    StringBuffer sb = new StringBuffer(textToWrite);
    // The trailing space ensures every word, the last one included, ends in a space, so the scan
    // below always stops inside the buffer.
    if (sb.charAt(sb.length() - 1) != ' ') sb.append(' ');

      int savedIndex = 0, prelength = 0, length = 0;
      String substring;

    // The last character is always that trailing space, so the loop stops one short of it.
    while (savedIndex < (sb.length() - 1) )
      {
       prelength = 0;
       while (sb.charAt(savedIndex + prelength) != ' ') prelength++;
       prelength++;

       // The end index keeps the word's trailing space except on the last word. With "ab cd", the
       // buffer becomes "ab cd " and the loop yields "ab " (0 to 3) and then "cd" (3 to 5), after
       // which savedIndex 5 ends the loop.
       if ( (savedIndex + prelength) < sb.length())
        length = savedIndex + prelength;
       else
        length = savedIndex + prelength - 1;

       substring = sb.substring(savedIndex, length);

       // Trimming lets a token match whether or not a space follows it.
       if (substring.trim().equals ("<int>"))
        {
         newline = 18;
         g2d.setColor(Color.black);
         String text = "  p  ";
         mathupp.setHeight(0.4f);
         mathupp.setWidth(0.5f);
         mathupp.setVerticalAlignment(SwingConstants.CENTER);
         mathupp.setHorizontalAlignment(SwingConstants.CENTER);
         mathupp.drawString(text, xpos + 3, getYPosition() - 5, g2d);
         // Symbols advance by a fixed 10 pixels and set the line step to 18.
         xscale = 10;
       }

       else if (substring.trim().equals ("<sqr>"))
       {
        newline = 18;

        g2d.setColor(Color.black);
        String text = "  b  ";
        mathupp.setHeight(0.4f);
        mathupp.setWidth(0.5f);
        mathupp.setVerticalAlignment(SwingConstants.CENTER);
        mathupp.setHorizontalAlignment(SwingConstants.CENTER);
        mathupp.drawString(text, xpos + 3, getYPosition() - 5, g2d);
        xscale = 10;
       }
       else
        {
          g2d.setFont(f); //default SansSerif
          g2d.setColor(Color.black);

          RectangularShape rs = g2d.getFontMetrics(f).getStringBounds(substring, g2d);
          // The advance is the measured width of the word, including its trailing space, and the
          // line step is the text height plus 1.
          xscale = (int)rs.getWidth();
          newline = (int)rs.getHeight() + 1;
          // Words are drawn on a baseline 15 pixels below the current y position.
          g2d.drawString(substring, xpos, shift + getYPosition());
        }

       savedIndex = length;
       // The wrap check runs after the word is drawn, so a line can run past 500. At xpos 490, a
       // 30-pixel word is drawn there, xpos becomes 520, and the next word starts at 0 one line
       // step lower.
       xpos += xscale;// if the xposition variable pushes over the width of the screen, then
       //the text goes to a new line by incrementing the y-axis variable by newline
       if(xpos > 500)
       {
         xpos = 0;
         setYPosition(getYPosition() + newline);
       }
      }//end while

       // One more line step after the last word places the next text below this one.
       setYPosition(getYPosition() + newline);
       System.out.println("Line position:"+getYPosition());

       writeSVG(g2d);
  }//end method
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
    gm = main.getGraphicsManager();
  }

  public void loadDataFile(String path)
  {
    textToWrite = path;
  }


  /**
   * Passes g2d to writeSVGDocToMemory, hands that result together with the frame's current
   * document to updateBaseDoc, and then gives the outcome to the frame through appendFragToDoc and
   * setSVGDocument, in that order.
   */
  public void writeSVG(SVGGraphics2D g2d)
  {
      /**
       *
       * Perform the stateful SVG data processing
       *
       */

       textdoc = writeSVGDocToMemory(g2d);
       SVGOMDocument document = updateBaseDoc(textdoc, vf.getsvgomdoc());
       vf.appendFragToDoc(document);
       vf.setSVGDocument(document);
  } // end of writeSVG

} // End of class SVGWBText
