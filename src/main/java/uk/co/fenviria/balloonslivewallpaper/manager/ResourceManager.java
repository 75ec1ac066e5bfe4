/*
 * Holds the process-wide engine objects and the balloon graphics in one eagerly created instance.
 * The static initialise must run before loadResources, which reads textureManager. loadResources
 * must run before any Balloon is built, since Balloon reads balloonRegion.
 */
package uk.co.fenviria.balloonslivewallpaper.manager;

import org.andengine.b.a_2;
import org.andengine.opengl.c.f;
import org.andengine.opengl.d.e;

public class ResourceManager {
    private static final ResourceManager instance = new ResourceManager();

    public a_2 engine;
    public org.andengine.d.b.a.a textureManager;
    public e vertexBufferManager;
    private org.andengine.opengl.c.a.a.a_2 balloonTexture;
    public org.andengine.opengl.c.c.b balloonRegion;

    private ResourceManager() { }

    public static ResourceManager getInstance() {
        return instance;
    }

    /**
     * Writes into the singleton, so a later call overwrites the earlier references.
     */
    public static void initialise(a_2 engine, org.andengine.d.b.a.a textureManager, e vertexBufferManager) {
        ResourceManager.getInstance().engine = engine;
        ResourceManager.getInstance().textureManager = textureManager;
        ResourceManager.getInstance().vertexBufferManager = vertexBufferManager;
    }

    private void loadFonts() {

    }

    private void loadBalloonTexture() {
        org.andengine.opengl.c.a.a.b.a("gfx/");
        // The texture is 200 by 250 and is created with the f.b option.
        balloonTexture = new org.andengine.opengl.c.a.a.a_2(textureManager.k(), 200, 250, f.b);
        balloonRegion = org.andengine.opengl.c.a.a.b.a(balloonTexture, textureManager, "balloon.png", 0, 0);

        // j() is called only after the region has been taken from the texture.
        balloonTexture.j();
    }

    private void loadMusic() {

    }

    public void loadResources() {
        loadBalloonTexture();
        loadFonts();
        loadMusic();
    }
}
