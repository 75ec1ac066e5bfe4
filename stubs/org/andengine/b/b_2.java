/* Stand-in for the 2D engine (see README): an engine that updates at most framesPerSecond times a second. */
package org.andengine.b;

import android.os.SystemClock;

public class b_2 extends a_2 {
    private final long frameMillis;

    public b_2(org.andengine.b.c.c options, int framesPerSecond) {
        super(options);
        frameMillis = 1000 / framesPerSecond;
    }

    @Override
    public void a(org.andengine.opengl.util.d glState) throws InterruptedException {
        if (SystemClock.uptimeMillis() - lastFrame >= frameMillis) {
            super.a(glState);
        }
    }
}
