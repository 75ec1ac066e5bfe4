/* Stand-in for the 2D engine (see README): the EGL config chooser; no config is chosen here. */
package org.andengine.opengl.e;

public class a {
    /** Whether coverage multisampling was chosen. */
    public boolean a() {
        return false;
    }
}
