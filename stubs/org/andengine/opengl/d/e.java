/* Stand-in for the 2D engine (see README): the vertex buffer object manager. */
package org.andengine.opengl.d;

public class e {
}
