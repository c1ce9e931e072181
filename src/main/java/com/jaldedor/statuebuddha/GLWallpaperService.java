package com.jaldedor.statuebuddha;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * A wallpaper service whose engines draw with OpenGL ES on the wallpaper's own surface. A
 * GLSurfaceView that is never shown runs the GL thread; it draws on the engine's surface holder.
 */
public abstract class GLWallpaperService extends WallpaperService {

	public class GLEngine extends Engine {

		public static final int RENDERMODE_CONTINUOUSLY = GLSurfaceView.RENDERMODE_CONTINUOUSLY;

		private final EngineGLSurfaceView glSurfaceView = new EngineGLSurfaceView();

		public void setRenderer(GLSurfaceView.Renderer renderer) {
			glSurfaceView.setRenderer(renderer);
		}

		public void setRenderMode(int renderMode) {
			glSurfaceView.setRenderMode(renderMode);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			glSurfaceView.surfaceCreated(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			glSurfaceView.surfaceChanged(holder, format, width, height);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			// Goes ahead of super, so the GL thread lets go of the surface before the engine's
			// holder loses it.
			glSurfaceView.surfaceDestroyed(holder);
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (visible) {
				// The GL thread draws only while the wallpaper is visible; hiding it pauses the
				// thread.
				glSurfaceView.onResume();
			} else {
				glSurfaceView.onPause();
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// GLSurfaceView ends its GL thread on detach; this view is never attached, so the call
			// is made here by hand.
			glSurfaceView.stop();
		}

		class EngineGLSurfaceView extends GLSurfaceView {

			private boolean constructed;

			EngineGLSurfaceView() {
				super(GLWallpaperService.this);
				// Set only after the super constructor, whose own call to getHolder must still get
				// the view's holder.
				constructed = true;
			}

			// The constructor registers the view on its own, unused holder, since the engine hands the
			// surface events on itself; the GL thread, which asks later, draws on the engine's holder.
			@Override
			public SurfaceHolder getHolder() {
				return constructed ? getSurfaceHolder() : super.getHolder();
			}

			void stop() {
				onDetachedFromWindow();
			}
		}
	}
}
