/*
 * Robolectric test of the wallpaper service with "6" stored. Each engine must render continuously
 * on its own surface holder, and its renderer must upload the matching picture. Destroying one
 * engine, even twice, must stop only that engine's renderer from drawing.
 */
package com.jaldedor.statuebuddha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingGL.ShadowGLUtils.class)
public class MyWallpaperServiceTest {

	@Test
	public void engineRendersStoredPictureAndReleasesItOnce() throws Exception {
		MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
		new WriteAndReadFileText().writeToFile("6", service.getFilesDir().getAbsolutePath() + "statue.txt");
		// Each onCreateEngine call must give an engine with its own GL view and renderer, or the
		// preview could not keep drawing below.
		GLWallpaperService.GLEngine engine = (GLWallpaperService.GLEngine) service.onCreateEngine();
		// A preview engine runs beside the live one.
		GLWallpaperService.GLEngine preview = (GLWallpaperService.GLEngine) service.onCreateEngine();

		GLSurfaceView view = (GLSurfaceView) RecordingGL.field(engine, GLWallpaperService.GLEngine.class, "glSurfaceView");
		assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, view.getRenderMode());
		// The GL thread draws on the wallpaper's own surface.
		assertSame(engine.getSurfaceHolder(), view.getHolder());

		StatueRenderer renderer = renderer(engine);
		renderer.onSurfaceCreated(RecordingGL.create(), null);
		assertTrue(RecordingGL.uploaded(service.getResources(), R.drawable.leave17));

		engine.onDestroy();
		// onDestroy must have released this renderer, so the frame ends after glClear with no
		// glDrawArrays; create() empties calls first, so only this frame is checked.
		renderer.onDrawFrame(RecordingGL.create());
		assertFalse(RecordingGL.calls.toString().contains("glDrawArrays"));
		// A second onDestroy on the same engine must not throw.
		engine.onDestroy();
		// Destroying the live engine leaves the preview's renderer drawing.
		renderer(preview).onDrawFrame(RecordingGL.create());
		assertTrue(RecordingGL.calls.toString().contains("glDrawArrays"));
	}

	private static StatueRenderer renderer(GLWallpaperService.GLEngine engine) throws Exception {
		Object view = RecordingGL.field(engine, GLWallpaperService.GLEngine.class, "glSurfaceView");
		return (StatueRenderer) RecordingGL.field(view, GLSurfaceView.class, "mRenderer");
	}
}
