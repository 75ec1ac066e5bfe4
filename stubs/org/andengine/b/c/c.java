/* Stand-in for the 2D engine (see README): the engine options. */
package org.andengine.b.c;

public class c {
    public final boolean fullScreen;
    public final f orientation;
    public final org.andengine.b.c.a.b policy;
    public final org.andengine.b.a.a_2 camera;
    private final e renderOptions = new e();

    public c(boolean fullScreen, f orientation, org.andengine.b.c.a.b policy, org.andengine.b.a.a_2 camera) {
        this.fullScreen = fullScreen;
        this.orientation = orientation;
        this.policy = policy;
        this.camera = camera;
    }

    public e e() {
        return renderOptions;
    }
}
