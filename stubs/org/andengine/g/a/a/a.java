/* Stand-in for the 2D engine (see README): a colour of float components. */
package org.andengine.g.a.a;

public class a {
    public static final a f = new a(0.18f, 0.8f, 0.44f, 1f);

    public final float r, g, b, a;

    public a(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
