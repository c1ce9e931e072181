package com.jaldedor.statuebuddha;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GL10 that records each call with its arguments, as "glDrawArrays[5, 0, 4]", and hands out texture
 * name 7 as the GL thread's context would. With ShadowGLUtils in the test's config, an uploaded
 * bitmap is recorded as "texImage2D" and its first pixel.
 */
final class RecordingGL {

	/**
	 * Static and shared: each create() empties it, so a test sees only the calls made since its
	 * last create().
	 */
	static final List<String> calls = new ArrayList<>();

	static GL10 create() {
		calls.clear();
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					// For glGenTextures(n, textures, offset), 7 is written at the offset, so a
					// later glBindTexture records 7.
					if (method.getName().equals("glGenTextures")) {
						((int[]) args[1])[(int) args[2]] = 7;
					}
					calls.add(method.getName() + Arrays.deepToString(args));
					// Every call returns null, which fits the void GL10 methods used here; one
					// with a primitive return would throw NullPointerException.
					return null;
				});
	}

	/** Whether the drawable's picture was uploaded as the texture. */
	static boolean uploaded(Resources resources, int drawable) {
		// Only first pixels are compared, so two pictures with the same top-left pixel cannot be
		// told apart.
		return calls.contains("texImage2D " + BitmapFactory.decodeResource(resources, drawable).getPixel(0, 0));
	}

	static Object field(Object owner, Class<?> declaringClass, String name) throws Exception {
		Field field = declaringClass.getDeclaredField(name);
		// Needed for private fields such as mRenderer.
		field.setAccessible(true);
		return field.get(owner);
	}

	@Implements(GLUtils.class)
	public static class ShadowGLUtils {

		@Implementation
		protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
			calls.add("texImage2D " + bitmap.getPixel(0, 0));
		}
	}
}
