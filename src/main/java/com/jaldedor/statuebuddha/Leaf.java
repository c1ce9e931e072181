/*
 * Draws one textured quad with OpenGL ES 1.0. The constructor copies the vertex and texture
 * coordinate arrays into direct float buffers. loadGLTexture decodes one of several drawables
 * chosen by a number, creates a GL texture and uploads the image. draw binds that texture and
 * renders the buffers as a triangle strip. loadGLTexture must run on the GL thread before draw,
 * because textures[0] holds no generated name until then.
 */
package com.jaldedor.statuebuddha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Leaf {

    private FloatBuffer vertexBuffer, textureBuffer;

    private float vertices[] = {
        -1.0f, -1.0f,
        1.0f, -1.0f, 
        1.0f,  1.0f,
        1.0f, -1.0f,
        1.0f,  1.0f, 
        1.0f, 1.0f
    };
    
    /**
     * Four u,v pairs, which glTexCoordPointer reads as two floats per vertex.
     */
    private float texture[] = {    	                          
            //Mapping coordinates for the vertices
        	0.0f, 1.0f, // top left     (V2)
        	0.0f, 0.0f, // bottom left  (V1)
        	1.0f, 1.0f, // top right    (V4)
            1.0f, 0.0f // bottom right (V3)
            
    };
    String ten;
    /**
     * One slot, filled by glGenTextures in loadGLTexture and bound in draw.
     */
    private int textures[] = new int[1];
    private int picture;
    private Bitmap bitmap;
    
    public Leaf(){

        // GL reads vertex data from native memory, so the buffer is direct, 4 bytes per float, in
        // the platform's byte order; position(0) rewinds after put so the pointer calls start at
        // the first value.
        ByteBuffer bb2 = ByteBuffer.allocateDirect(vertices.length * 4);
        bb2.order(ByteOrder.nativeOrder());
        vertexBuffer = bb2.asFloatBuffer();
        vertexBuffer.put(vertices);
        vertexBuffer.position(0);
        
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(texture.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        textureBuffer = byteBuffer.asFloatBuffer();
        textureBuffer.put(texture);
        textureBuffer.position(0);
    }
    
    public void draw(GL10 gl) {
    
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glFrontFace(GL10.GL_CW);
        // At 3 floats per vertex, the 12 values give 12 / 3 = 4 vertices, the count passed to
        // glDrawArrays below.
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
        
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertices.length / 3);
        
        // Turning the client arrays off again keeps later draw calls from reading these buffers.
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        
    }
    
    /**
     * The picture number picks the leaf image. Values 2 and 5 both load leave01.
     */
    public void loadGLTexture(GL10 gl, Context context, int number) {

    	// Each branch below sets bitmap for one value; numbers outside 0 to 7 match none and leave
    	// bitmap as it was.
    	picture=number;
    	
// gan bitmap
		if (picture == 0) {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.leave14);
		}
		if (picture == 1) {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.leave10);
		}
		if (picture == 2) {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.leave01);
		}
		if (picture == 3) {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.leave08);
		}
		if (picture == 4) {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.leave07);
		}
		if (picture == 5) {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.leave01);
		}
		if (picture == 6) {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.leave17);
		}
		if (picture == 7) {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.leave22);
		}
        //Generate texture pointer
        gl.glGenTextures(1, textures, 0);
        
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
      //bieu thi phan 3D vs alpha=0  an = 1 +alpha
        gl.glEnable(GL10.GL_BLEND);
        // Source colour is added unscaled and the destination is scaled by one minus source alpha,
        // so a texel with alpha 0 adds its colour to the background and leaves the background
        // itself unchanged.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        //Create Nearest Filtered Texture
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        
        // Copies the bitmap into the bound texture at mipmap level 0, after which the Java bitmap
        // can be recycled.
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        
        //Clean up
        bitmap.recycle();
    }

}
