/* Stand-in for the 2D engine (see README): a touch event. */
package org.andengine.e.b;

public class a_2 {
}
