/* Stand-in for the 2D engine (see README): a resolution policy that keeps the camera's aspect ratio. */
package org.andengine.b.c.a;

import android.view.View;

public class b {
    private final float ratio;
    private int marginX, marginY;

    public b(int cameraWidth, int cameraHeight) {
        ratio = (float) cameraWidth / cameraHeight;
    }

    /** Calls back with the largest size of the camera's aspect ratio that fits the specs. */
    public void a(org.andengine.b.c.a.c.a callback, int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int fitWidth = width, fitHeight = height;
        if ((float) width / height > ratio) {
            fitWidth = Math.round(height * ratio);
        } else {
            fitHeight = Math.round(width / ratio);
        }
        marginX = (width - fitWidth) / 2;
        marginY = (height - fitHeight) / 2;
        callback.a(fitWidth, fitHeight);
    }

    public int a() {
        return marginX;
    }

    public int b() {
        return marginY;
    }
}
