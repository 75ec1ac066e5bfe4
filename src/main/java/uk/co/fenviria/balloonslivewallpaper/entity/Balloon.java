/*
 * Extends a_2 with the shared balloonRegion from ResourceManager, so ResourceManager.loadResources
 * must have run first, then builds a body wrapping this instance; scale is only stored here and
 * applied by BalloonSet.
 */
package uk.co.fenviria.balloonslivewallpaper.entity;

import org.andengine.c.e.a_2;
import org.andengine.opengl.d.e;

import uk.co.fenviria.balloonslivewallpaper.manager.ResourceManager;

public class Balloon extends a_2 {
    private float scale;
    private org.andengine.b.b.a.a body;

    public Balloon(float x, float y, e vertexBufferManager) {
        super(x,y, ResourceManager.getInstance().balloonRegion, vertexBufferManager);
        initBody();
    }

    public org.andengine.b.b.a.a getBody() {
        return body;
    }

    public void initBody() {
        v();
        u();

        // v() and u() run before the body is created, and the body receives this instance.
        body = new org.andengine.b.b.a.a(this);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
