/* Stand-in for the 2D engine (see README): the texture manager. */
package org.andengine.opengl.c;

public class e {
}
