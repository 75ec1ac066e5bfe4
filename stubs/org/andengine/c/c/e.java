/* Stand-in for the 2D engine (see README): the scene, root of the entity tree. */
package org.andengine.c.c;

import java.util.Comparator;

public class e extends org.andengine.c.a {
    public org.andengine.c.c.a.b background;

    public e() {
        super(0, 0);
    }

    public void a(org.andengine.c.c.a.b background) {
        this.background = background;
    }

    public void e(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** Sorts the children by z-index, keeping the order of equal ones. */
    public void t() {
        children.sort(Comparator.comparingInt(child -> child.zIndex));
    }
}
