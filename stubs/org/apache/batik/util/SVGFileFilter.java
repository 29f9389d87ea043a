/*
 * Stand-in for the old Batik class org.apache.batik.util.SVGFileFilter, written from its callers.
 */
package org.apache.batik.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Lets a file chooser show folders and SVG files.
 */
public class SVGFileFilter extends FileFilter {

    public boolean accept(File f) {
        String name = f.getName().toLowerCase();
        return f.isDirectory() || name.endsWith(".svg") || name.endsWith(".svgz");
    }

    public String getDescription() {
        return ".svg, .svgz";
    }
}
