/* Stand-in for the 2D engine (see README): told when the GL surface is created or changed. */
package org.andengine.opengl.e;

public interface d {
    void a(org.andengine.opengl.util.d glState);

    void a(org.andengine.opengl.util.d glState, int width, int height);
}
