/* Stand-in for the 2D engine (see README): told the size that the resolution policy worked out. */
package org.andengine.b.c.a.c;

public interface a {
    void a(int width, int height);
}
