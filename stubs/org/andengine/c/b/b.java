/* Stand-in for the 2D engine (see README): a line from (x1, y1) to (x2, y2). */
package org.andengine.c.b;

public class b extends org.andengine.c.a {
    private final float y2;

    public b(float x1, float y1, float x2, float y2, org.andengine.opengl.d.e vertexBufferManager) {
        super(x1, y1);
        this.y2 = y2;
    }

    public float T() {
        return y2;
    }
}
