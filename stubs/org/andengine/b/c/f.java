/* Stand-in for the 2D engine (see README): the screen orientation. */
package org.andengine.b.c;

public enum f {
    LANDSCAPE_SENSOR, PORTRAIT_SENSOR
}
