/* Stand-in for the 2D engine (see README): a bitmap texture atlas; nothing is uploaded. */
package org.andengine.opengl.c.a.a;

public class a_2 {
    public a_2(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options) {
    }

    public void j() {
    }
}
