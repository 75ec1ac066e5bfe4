/* Stand-in for the 2D engine (see README): the engine options. */
package org.andengine.b.c;

public class c {
    public final f orientation;
    public final org.andengine.b.a.a_2 camera;
    private final e renderOptions = new e();

    public c(boolean fullScreen, f orientation, org.andengine.b.c.a.b policy, org.andengine.b.a.a_2 camera) {
        this.orientation = orientation;
        this.camera = camera;
    }

    public e e() {
        return renderOptions;
    }
}
