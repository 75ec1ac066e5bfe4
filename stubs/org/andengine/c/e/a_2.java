/* Stand-in for the 2D engine (see README): a sprite, as large as its texture region. */
package org.andengine.c.e;

public class a_2 extends org.andengine.c.a {
    public a_2(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vertexBufferManager) {
        super(x, y);
        width = region.width;
        height = region.height;
    }
}
