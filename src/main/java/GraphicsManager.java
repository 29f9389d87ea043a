/*
 * Holds the drawable components, at present one SVGChemistry, and passes init, data loading and
 * drawing on to each of them. setUpCompList, run through initChildren, must come before drawing,
 * since it fills the list and sets the xpart by ypart grid that drawChildren loops over.
 */
import java.util.Vector;

import org.apache.batik.util.awt.svg.SVGGraphics2D;

public class GraphicsManager
{
    Main main;
    SVGChemistry svgChem;
    SVGAxis svgAxis;
    Vector childList;
    int xpart;
    int ypart;

    public GraphicsManager(Main main)
    {
        this.main = main;
        this.childList = new Vector();
    }

    public void drawChildren(SVGGraphics2D g2d)
    {
        // drawShape is called once per grid cell for each component, e.g. with xpart 2 and ypart 3
        // it runs six times per component.
        for(int i=0; i<childList.size();i++)
            for(int x=0;x<xpart; x++)
                for(int y=0;y<ypart;y++)
                    ((WhiteBoardComp)childList.get(i)).drawShape(g2d,x,y);
    }

    public WhiteBoardComp getWBShape(int index)
    {
        return (WhiteBoardComp)childList.get(index);
    }

    public void initChildren()
    {
        /* load the components into childList */
        setUpCompList();
        System.out.println("Sweep through child list");
        for(int i=0; i<childList.size();i++)
        {
            System.out.println(i);
            ((WhiteBoardComp)childList.get(i)).init();
        }
    }

    public void loadDataFiles(String[] dataFiles)
    {
        System.out.println(dataFiles.length+" "+childList.size());
        // Data file i goes to component i, so passing more files than there are components makes
        // childList.get throw.
        for(int i=0;i<dataFiles.length;i++)
        {
            ((WhiteBoardComp)childList.get(i)).loadDataFile(dataFiles[i]);
        }
    }

    /**
     * Each call replaces the list with one new SVGChemistry and resets the grid size.
     */
    public void setUpCompList()
    {
         System.out.println("Setting up list of components");
         svgChem=new SVGChemistry(main);
         xpart = svgChem.getXPart();
         ypart = svgChem.getYPart();
         childList.removeAllElements();
         childList.add(svgChem);
         System.out.println("Comp list set up");
    }

    public void test()
    {
        System.out.println("GraphicsManager test successful.");
    }
}
