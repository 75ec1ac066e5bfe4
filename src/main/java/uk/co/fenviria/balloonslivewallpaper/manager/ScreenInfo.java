/*
 * Keeps the screen's pixel size, read from the default display, next to a camera size fixed at
 * construction and a design size set separately. From these it derives orientation, width and
 * height ratios, and horizontal offsets. setDesignSize must be called before the ratio getters:
 * while the design width is 0, getScaleX returns 0, and the offsets divide by it.
 */
package uk.co.fenviria.balloonslivewallpaper.manager;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import org.andengine.b.c.f;

public class ScreenInfo {
    private WindowManager windowManager;
    private final DisplayMetrics displayMetrics = new DisplayMetrics();

    private int screenWidth;
    private int screenHeight;
    private int cameraWidth;
    private int cameraHeight;
    private int designWidth;
    private int designHeight;

    public ScreenInfo(int cameraWidth, int cameraHeight, WindowManager windowManager) {
        this.cameraHeight = cameraHeight;
        this.cameraWidth = cameraWidth;
        this.windowManager = windowManager;
        updateMetrics();
    }

    /**
     * Re-reading the metrics replaces any size given earlier to setScreenSize.
     */
    protected void updateMetrics() {
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        setScreenSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public void setDesignSize(int width, int height) {
        designWidth = width;
        designHeight = height;
    }

    /**
     * A square screen counts as portrait.
     */
    public boolean isLandscape() {
        return screenWidth > screenHeight;
    }

    public f getOrientation() {
        return isLandscape() ? f.LANDSCAPE_SENSOR : f.PORTRAIT_SENSOR;
    }

    public int getCameraHeight() {
        return cameraHeight;
    }

    public int getCameraWidth() {
        return cameraWidth;
    }

    public int getLeftOffset() {
        // With a camera width of 800, design width 1080 and screen width 720, scaleX is 1.5, so
        // this gives (int)(400 × 0.333) = 133 and the right offset gives 666.
        return (int)((cameraWidth/2.0f) * (1 - (1 / getScaleX())));
    }

    public int getRightOffset() {
        return (int)((cameraWidth/2.0f) * (1 + (1 / getScaleX())));
    }

    public float getScaleX() {
        return ((float)designWidth)/screenWidth;
    }

    public float getScaleY() {
        return ((float)designHeight)/screenHeight;
    }

    /**
     * Builds a new array on each call, holding x first and then y.
     */
    public float[] getScale() {
        return new float[] { getScaleX(), getScaleY() };
    }
}
