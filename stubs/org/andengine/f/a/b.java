/* Stand-in for the 2D engine (see README): handed the scene once it is created. */
package org.andengine.f.a;

public interface b {
    void a(org.andengine.c.c.e scene);
}
