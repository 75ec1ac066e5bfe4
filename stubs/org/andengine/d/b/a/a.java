/* Stand-in for the 2D engine (see README): the live wallpaper base. Its wallpaper engine runs the
 * service's setup, feeds the renderer the surface, and runs frames on the main looper while visible. */
package org.andengine.d.b.a;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class a extends WallpaperService implements org.andengine.opengl.e.d {
    private static final long FRAME_MILLIS = 1000 / 60;

    protected org.andengine.b.a_2 b_3;
    private final org.andengine.opengl.d.e vertexBufferManager = new org.andengine.opengl.d.e();
    private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
    private org.andengine.opengl.e.c renderer;
    private final Handler frameHandler = new Handler(Looper.getMainLooper());
    /**
     * Frames run on the main looper, each reposting itself 16 ms later (1000 / 60 in integer
     * math), in this stub, unlike AndEngine's live wallpaper, which renders on its own GL thread.
     */
    private final Runnable frame = new Runnable() {
        public void run() {
            renderer.onDrawFrame(null);
            frameHandler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public abstract org.andengine.b.c.c m();

    public abstract org.andengine.b.a_2 a(org.andengine.b.c.c options);

    public abstract void a(org.andengine.f.a.a_2 callback);

    public abstract void a(org.andengine.f.a.b callback);

    public abstract void a(org.andengine.c.c.e scene, org.andengine.f.a.c callback);

    public org.andengine.opengl.d.e j() {
        return vertexBufferManager;
    }

    public org.andengine.opengl.c.e k() {
        return textureManager;
    }

    @Override
    public void a(org.andengine.opengl.util.d glState) {
    }

    @Override
    public void a(org.andengine.opengl.util.d glState, int width, int height) {
    }

    /** Resume: frames run until f(). */
    protected void c() {
        frameHandler.post(frame);
    }

    /** Pause. */
    protected void f() {
        frameHandler.removeCallbacks(frame);
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    class WallpaperEngine extends Engine {
        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            org.andengine.b.c.c options = m();
            b_3 = a.this.a(options);
            a.this.a(() -> a.this.a(scene -> {
                b_3.a(scene);
                a.this.a(scene, () -> { });
            }));
            renderer = new org.andengine.opengl.e.c(b_3, new org.andengine.opengl.e.a(), a.this);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            renderer.onSurfaceCreated(null, null);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            renderer.onSurfaceChanged(null, width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                c();
            } else {
                f();
            }
        }
    }
}
