/*
 * Shows the statue scene full screen with a banner ad along the bottom. onCreate makes sure
 * statue.txt exists, holding 0 if it is new, then reads its first space-separated number and
 * passes it with angle 0 to a StatueRenderer on a GLSurfaceView. Pause and resume are forwarded to
 * that view. A touch opens LiveWallpaperSettings, where the number is changed.
 */
package com.jaldedor.statuebuddha;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class MainActivity extends Activity{

	private GLSurfaceView glSurfaceView;
	private WriteAndReadFileText DocGhi,DocGhi2,DocGhi3;
	private String doc,filePath;
	private float angle;
	float bienthuc;
	int biendai;
	InterstitialAd mInterstitialAd;
	private AdView adView;
	int rwidth,rheight,rong,dai;
	
	private String[] mangtext2=
    	{
            "1"
    	};
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	            .addTestDevice("YOUR_DEVICE_HASH")
	            .build();

	    mInterstitialAd.loadAd(adRequest);	    
	}	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		angle=0;
		filePath = getFilesDir().getAbsolutePath();
		DocGhi=new WriteAndReadFileText();
		File file=new File(filePath+"statue.txt");
		// A first run writes 0, so the read below has a value to parse.
		if(!file.exists()){
			DocGhi.writeToFile("0",filePath+"statue.txt");
		}
		doc=DocGhi.readFromFile(filePath+"statue.txt").trim();// tra ve vi_tri cuon thong trong file
		// Only mang[0] is used; a file whose first token is not an integer, such as an empty file
		// giving "", makes Integer.valueOf throw.
		String[] mang=doc.split(" ");

        
  //thiet lap box voi quang cao va do phan giai
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.SMART_BANNER);
        // The transparent background lets the GL scene show around the banner.
        adView.setBackgroundColor(Color.TRANSPARENT);
        
    
        RelativeLayout box = new RelativeLayout(this);
        RelativeLayout.LayoutParams rlp0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        box.setLayoutParams(rlp0);
        
        AdRequest adRequest3 = new AdRequest.Builder()
		.addTestDevice("YOUR_DEVICE_HASH").build();
		adView.loadAd(adRequest3);
		// end ads
        
        //set man hinh va version
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// These window changes and the no-title request above come before setContentView, which
		// Android requires for requestWindowFeature.
		this.getWindow().setFlags(
		     WindowManager.LayoutParams.FLAG_FULLSCREEN,   
		     WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		glSurfaceView = new GLSurfaceView(this);
		// set style adView
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The banner is pinned bottom centre, while the GL view fills the whole box.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        
        // GAN GIA TRI CHO BIEN
        glSurfaceView.setRenderer(new StatueRenderer(this,Integer.valueOf(mang[0]),angle));

        box.addView(glSurfaceView);
        // The ad is added after the GL view, so it is drawn on top of it.
        box.addView(adView,rlp);
       
        // Set lai VIEW		
		setContentView(box);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// GLSurfaceView needs the activity's pause and resume calls to stop and restart its render
		// thread.
		glSurfaceView.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		glSurfaceView.onResume();

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		   // Only the down event opens LiveWallpaperSettings, so a single tap does not launch it more than
		   // once.
		   if(event.getAction() == MotionEvent.ACTION_DOWN) { // all touch messages include 'down' 
			  startActivity(new Intent(this, LiveWallpaperSettings.class)); // open the settings
		    }
		    return true; // return 'true' to retain future motion calls
		  }
		
}
