/* Stand-in for the 2D engine (see README): a rectangle; a gradient fill keeps its first colour. */
package org.andengine.c.b;

public class a_2 extends org.andengine.c.a {
    public a_2(float x, float y, float width, float height, org.andengine.opengl.d.e vertexBufferManager) {
        super(x, y);
        this.width = width;
        this.height = height;
    }

    public void a(org.andengine.g.a.a.a from, org.andengine.g.a.a.a to, float vectorX, float vectorY) {
        a(from);
    }
}
