/*
 * Bridges Android's GL surface callbacks to the engine object passed first to the constructor.
 * Surface creation and each frame lock the same class object, and both work on the single state
 * object made in the constructor. A size change passes the new size to the engine, resets the
 * viewport and notifies the optional surface callback; a created surface does GL setup and then
 * notifies that callback.
 */
package org.andengine.opengl.e;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.andengine.b.a_2;
import org.andengine.b.c.e;

public class c implements GLSurfaceView.Renderer {
	
	final a_2 a_4;
	final a b;
	final d d;
	final org.andengine.opengl.util.d e;
	/**
	 * Read once at construction from the engine's options, so a later change to that option has no
	 * effect on this renderer.
	 */
	final boolean c;
	
	public c(final a_2 engine, final a configChooser, final d surfaceCallback) {
		this.a_4 = engine;
		this.b = configChooser;
		this.d = surfaceCallback;
		this.e = new org.andengine.opengl.util.d();
		this.c = this.a_4.d().e().b().a();
	}

	@Override
	public void onDrawFrame(final GL10 pGL) { 
		// onSurfaceCreated locks the same class object, so a frame cannot run while surface setup
		// is in progress on another thread.
		synchronized(org.andengine.opengl.util.d.class) {
			// The clear runs only when both the flag read at construction and the config chooser's
			// check are true.
			if (this.c && this.b.a()) {
				GLES20.glClear(32768);
			}
			try {
				this.a_4.a(this.e);
			} catch (final InterruptedException e) {
				org.andengine.g.d.a.a("GLThread interrupted!", e);
			}
		}
	}

	@Override
	public void onSurfaceChanged(final GL10 pGL, final int pWidth, final int pHeight) {
		this.a_4.a(pWidth, pHeight);

		// The viewport covers the whole new surface from its lower-left corner.
		GLES20.glViewport(0, 0, pWidth, pHeight);
		this.e.o();
		// The surface callback is optional; when it is null the notification is skipped, here and
		// in onSurfaceCreated.
		if(this.d != null) {
			this.d.a(this.e, pWidth, pHeight);
		}
	}

	@Override
	public void onSurfaceCreated(final GL10 pGL, final EGLConfig pEGLConfig) {
		synchronized(org.andengine.opengl.util.d.class){
			final e renderOptions = this.a_4.d().e();
			this.e.a(renderOptions, this.b, pEGLConfig);
			
			this.e.g();
			this.e.a();
			this.e.a(renderOptions.a());
			
			if(this.d != null) {
				this.d.a(this.e);
			}
		}
	}	
}
