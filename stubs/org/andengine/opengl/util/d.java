/* Stand-in for the 2D engine (see README): the GL state; nothing is drawn, so each call does nothing. */
package org.andengine.opengl.util;

import javax.microedition.khronos.egl.EGLConfig;

public class d {
    public void o() {
    }

    public void a(org.andengine.b.c.e renderOptions, org.andengine.opengl.e.a configChooser, EGLConfig config) {
    }

    public void g() {
    }

    public void a() {
    }

    public void a(boolean dithering) {
    }
}
