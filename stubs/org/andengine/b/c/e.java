/* Stand-in for the 2D engine (see README): the render options. */
package org.andengine.b.c;

public class e {
    private boolean dithering;
    private final d configChooserOptions = new d();

    public void a(boolean dithering) {
        this.dithering = dithering;
    }

    public boolean a() {
        return dithering;
    }

    public d b() {
        return configChooserOptions;
    }
}
