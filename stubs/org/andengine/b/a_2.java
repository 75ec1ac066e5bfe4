/* Stand-in for the 2D engine (see README): the engine. Keeps the options, the scene and the update handlers; draws nothing. */
package org.andengine.b;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final org.andengine.b.c.c options;
    private final List<org.andengine.b.b.b> handlers = new ArrayList<>();
    public org.andengine.c.c.e scene;
    protected long lastFrame;

    public a_2(org.andengine.b.c.c options) {
        this.options = options;
    }

    public org.andengine.b.c.c d() {
        return options;
    }

    /** The surface size; nothing is drawn, so it is not kept. */
    public void a(int width, int height) {
    }

    public void a(org.andengine.b.b.b handler) {
        handlers.add(handler);
    }

    public void a(org.andengine.c.c.e scene) {
        this.scene = scene;
    }

    /** One frame: updates the handlers, then the scene, with the seconds since the last frame. */
    public void a(org.andengine.opengl.util.d glState) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        float seconds = lastFrame == 0 ? 0 : (now - lastFrame) / 1000f;
        lastFrame = now;
        for (org.andengine.b.b.b handler : handlers) {
            handler.a(seconds);
        }
        if (scene != null) {
            scene.g(seconds);
        }
    }
}
