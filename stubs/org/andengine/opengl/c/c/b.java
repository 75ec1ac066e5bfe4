/* Stand-in for the 2D engine (see README): a texture region. */
package org.andengine.opengl.c.c;

public class b {
    public final int width, height;

    public b(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
