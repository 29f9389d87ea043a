/*
 * Stand-in for the old Batik class org.apache.batik.refimpl.gvt.event.ConcreteEventDispatcher;
 * ViewerFrame only creates and returns one.
 */
package org.apache.batik.refimpl.gvt.event;

import org.apache.batik.gvt.event.EventDispatcher;

/**
 * The event dispatcher of a viewer frame.
 */
public class ConcreteEventDispatcher implements EventDispatcher {
}
