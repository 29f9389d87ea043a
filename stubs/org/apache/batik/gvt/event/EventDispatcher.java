/*
 * Stand-in for the old Batik class org.apache.batik.gvt.event.EventDispatcher; ViewerFrame only
 * creates and returns one.
 */
package org.apache.batik.gvt.event;

/**
 * Hands the canvas's input events on.
 */
public interface EventDispatcher {
}
