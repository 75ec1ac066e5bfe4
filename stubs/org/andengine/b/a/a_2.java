/* Stand-in for the 2D engine (see README): the camera. */
package org.andengine.b.a;

public class a_2 {
    private final float width, height;

    public a_2(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float e() {
        return width;
    }

    public float f() {
        return height;
    }
}
