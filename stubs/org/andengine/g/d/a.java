/* Stand-in for the 2D engine (see README): the engine's log. */
package org.andengine.g.d;

import android.util.Log;

public class a {
    public static void a(String message, Throwable throwable) {
        Log.e("AndEngine", message, throwable);
    }
}
