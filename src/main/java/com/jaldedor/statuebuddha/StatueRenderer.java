package com.jaldedor.statuebuddha;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the chosen picture as a full-screen Leaf, turned by the given angle.
 */
public class StatueRenderer implements GLSurfaceView.Renderer {

	private Context context;
	private Leaf leaf = new Leaf();
	private int picture;
	private float angle;

	public StatueRenderer(Context context, int picture, float angle) {
		this.context = context;
		this.picture = picture;
		this.angle = angle;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// release() may already have run while the GL thread still calls back, so a null leaf
		// means nothing to load.
		if (leaf == null) {
			return;
		}
		gl.glEnable(GL10.GL_TEXTURE_2D);
		leaf.loadGLTexture(gl, context, picture);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Leaf's -1..1 quad fills the view; it lies at z = 1, so the depth range reaches past it.
		gl.glOrthof(-1, 1, -1, 1, -2, 2);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Cleared ahead of the null check, so a released renderer gives a blank frame.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		if (leaf == null) {
			return;
		}
		// Reset each frame so rotations do not add up: angle 30 stays at 30 degrees rather than
		// growing every frame.
		gl.glLoadIdentity();
		gl.glRotatef(angle, 0, 0, 1);
		leaf.draw(gl);
	}

	/**
	 * Lets go of the picture and the context, so nothing more is drawn.
	 */
	public void release() {
		leaf = null;
		context = null;
	}
}
