/*
 * Stand-in for the old Batik class org.apache.batik.util.gui.LanguageChangeHandler, written from
 * its callers.
 */
package org.apache.batik.util.gui;

/**
 * Hears the languages that the user chose.
 */
public interface LanguageChangeHandler {

    void languageChanged(String newLanguages);
}
