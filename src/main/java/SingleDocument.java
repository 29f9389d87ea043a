/*
 * Holds one process-wide SVGOMDocument: getdoc creates it on its first call and returns that same
 * instance afterwards, and setdoc replaces it.
 */
import org.apache.batik.dom.svg.SVGOMDocument;

public class SingleDocument extends SVGOMDocument
{
  private static SVGOMDocument document;

  /**
   * The private constructor means the class is used only through its static members.
   */
  private SingleDocument()
  {
  }

  public synchronized static SVGOMDocument getdoc()
  {
    if (document == null)
     {
      document = new SVGOMDocument();
     }
    return document;
  }

  public static void setdoc(SVGOMDocument frag)
  {
    document = frag;
  }
}
