/*
 * Supplies the live wallpaper. Each engine reads the first number in statue.txt, writing 0 first
 * if the file is missing, and continuously draws a StatueRenderer built from that number.
 * Destroying the engine releases the renderer.
 */
package com.jaldedor.statuebuddha;

import android.service.wallpaper.WallpaperService;

import java.io.File;

public class MyWallpaperService extends GLWallpaperService {
	StatueRenderer dung;

	private String[] mangtext2 = { "7" };

	// khai bao bien cho 4 cau len xuong
	float initialX, initialY;
	int dai;
	int rong;
	float biendichuyen;

	/**
	 * These fields belong to the service, so each engine that is created overwrites them.
	 */
	private WriteAndReadFileText DocGhi,DocGhi2,DocGhi3;
	private String doc;
	private float offsetX=0;	private float offsetY=0;private float wdai=0;private float wrong=0;
	
	@Override
	public void onCreate() {
		
		super.onCreate();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new MyEngine();
	}

	class MyEngine extends GLEngine{
		private StatueRenderer renderer;
		public MyEngine() {
			super();
// Nhay vao file nay truoc
			String filePath = getFilesDir().getAbsolutePath();
		    DocGhi=new WriteAndReadFileText();
		    File file=new File(filePath+"statue.txt");

	        if(!file.exists()){
			    DocGhi.writeToFile("0",filePath+"statue.txt");
			   }

	        doc=DocGhi.readFromFile(filePath+"statue.txt").trim();// tra ve vi_tri cuon thong trong file
			String[] mang=doc.split(" ");
			
			renderer = new StatueRenderer(getBaseContext(),Integer.valueOf(mang[0]),0);
			try{
			   setRenderer(renderer);
			   // Continuous mode redraws every frame instead of only on request.
			   setRenderMode(RENDERMODE_CONTINUOUSLY);
			}	catch (Error e){}
		}

		
		@Override
		public void onDestroy() {
			super.onDestroy();
			try{
			if (renderer != null) {
				renderer.release();}
			} catch (Exception e)
			{
				setRenderer(renderer);
                setRenderMode(RENDERMODE_CONTINUOUSLY);
			}
			renderer = null;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
