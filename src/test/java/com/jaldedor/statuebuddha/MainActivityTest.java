/*
 * Robolectric test of the launch screen. A first launch with no file must leave "0" in it, and a
 * stored "5" must make the GL view's renderer upload the matching picture. The banner must be the
 * content layout's second child, at its bottom, and a touch must start the settings screen.
 */
package com.jaldedor.statuebuddha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingGL.ShadowGLUtils.class)
public class MainActivityTest {

	@Test
	public void launchShowsStoredPictureAndTapOpensSettings() throws Exception {
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		String path = first.getFilesDir().getAbsolutePath() + "statue.txt";
		assertEquals("0", new WriteAndReadFileText().readFromFile(path));

		// This must be written before the second launch, because the renderer takes its picture in
		// its constructor.
		new WriteAndReadFileText().writeToFile("5", path);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup box = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		GLSurfaceView view = (GLSurfaceView) box.getChildAt(0);
		RelativeLayout.LayoutParams banner = (RelativeLayout.LayoutParams) ((AdView) box.getChildAt(1)).getLayoutParams();
		assertEquals(RelativeLayout.TRUE, banner.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		// The renderer is read by reflection from GLSurfaceView's private mRenderer field.
		// onSurfaceCreated is called by hand with the recording GL because no GL thread runs here.
		StatueRenderer renderer = (StatueRenderer) RecordingGL.field(view, GLSurfaceView.class, "mRenderer");
		renderer.onSurfaceCreated(RecordingGL.create(), null);
		// Picture 5 is leave01.
		assertTrue(RecordingGL.uploaded(activity.getResources(), R.drawable.leave01));

		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(LiveWallpaperSettings.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
