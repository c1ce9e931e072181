/*
 * Robolectric test that drives StatueRenderer by hand through create, resize and one frame with a
 * recording GL. It checks that picture 0 is uploaded as leave14, and that the frame binds texture
 * 7, the name RecordingGL hands out, and draws a four-vertex strip.
 */
package com.jaldedor.statuebuddha;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingGL.ShadowGLUtils.class)
public class StatueRendererTest {

	@Test
	public void frameDrawsLeafStripOnTheChosenPicture() {
		Context context = RuntimeEnvironment.getApplication();
		StatueRenderer renderer = new StatueRenderer(context, 0, 0);
		GL10 gl = RecordingGL.create();
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, 320, 480);
		renderer.onDrawFrame(gl);

		assertTrue(RecordingGL.uploaded(context.getResources(), R.drawable.leave14));
		assertTrue(RecordingGL.calls.contains("glViewport[0, 0, 320, 480]"));
		// Only calls from glClear onward count, so the bind and the draw must happen in
		// onDrawFrame itself, not in setup.
		List<String> frame = RecordingGL.calls.subList(
				RecordingGL.calls.indexOf("glClear[" + GL10.GL_COLOR_BUFFER_BIT + "]"), RecordingGL.calls.size());
		assertTrue(frame.contains("glBindTexture[" + GL10.GL_TEXTURE_2D + ", 7]"));
		assertTrue(frame.contains("glDrawArrays[" + GL10.GL_TRIANGLE_STRIP + ", 0, 4]"));
	}
}
