/*
 * Stand-in for the old Batik class org.apache.batik.util.DocumentPropertyEvent, written from its
 * callers.
 */
package org.apache.batik.util;

/**
 * An event of the PROPERTY class.
 */
public class DocumentPropertyEvent {
}
