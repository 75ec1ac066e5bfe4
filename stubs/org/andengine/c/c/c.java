/* Stand-in for the 2D engine (see README): a scene touch listener. */
package org.andengine.c.c;

public interface c {
    boolean a(e scene, org.andengine.e.b.a_2 event);
}
