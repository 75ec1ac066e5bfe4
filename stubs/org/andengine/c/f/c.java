/* Stand-in for the 2D engine (see README): an update handler that logs the frames per second. */
package org.andengine.c.f;

import android.util.Log;

public class c implements org.andengine.b.b.b {
    private int frames;
    private float seconds;

    @Override
    public void a(float elapsed) {
        frames++;
        seconds += elapsed;
        if (seconds >= 5) {
            Log.d("AndEngine", String.format("FPS: %.2f", frames / seconds));
            frames = 0;
            seconds = 0;
        }
    }
}
