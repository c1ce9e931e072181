/*
 * Shows the wallpaper settings screen. When the list preference keyOption changes, the chosen
 * number is written to statue.txt, the same path that MainActivity and the wallpaper engine read
 * at startup. The live wallpaper preview or chooser is then opened and the process ends, so the
 * choice reaches a renderer only through that file.
 */
package com.jaldedor.statuebuddha;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LiveWallpaperSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private String doc;
	private WriteAndReadFileText DocGhi;
	private ListPreference listPreference01;
	
	private CharSequence currText;
	private CheckBoxPreference hopKiem;
	private StatueRenderer renderer;

	MyWallpaperService myWallpaperService=new MyWallpaperService();

	InterstitialAd mInterstitialAd;
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);

		// Preference values are stored in this named file rather than in the default shared
		// preferences file.
		getPreferenceManager().setSharedPreferencesName("ghi_nho"); //cho phep luu vao file ghi_nho -> dung live wallpaper
		addPreferencesFromResource(R.xml.live_option);		
		
		
		listPreference01=(ListPreference) findPreference("keyOption");
		listPreference01.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() { 	
			@Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String temp = newValue.toString();
                // The new value must be an integer string; parseInt throws NumberFormatException
                // otherwise.
                int intTemp=Integer.parseInt(temp);
                
 // lay bien trong file statue.txt anh dang duoc chon
				String filePath = getFilesDir().getAbsolutePath();
	            DocGhi=new WriteAndReadFileText();
	            // filePath is joined to the name directly, with no separator, matching how the
	            // readers build the same path.
	            DocGhi.writeToFile(String.valueOf(intTemp),filePath+"statue.txt");
                doc=DocGhi.readFromFile(filePath+"statue.txt").trim();
                listPreference01.setValue(temp);
                
                Intent intent = new Intent();
                // Jelly Bean and later can open the preview for this wallpaper directly. Older
                // levels only get the general chooser.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				{
                	intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					// The package and canonical class name of MyWallpaperService form the
					// component that the preview opens.
					String packageName = MyWallpaperService.class
							.getPackage().getName();
					String className = MyWallpaperService.class
							.getCanonicalName();
					ComponentName wallpaperComponent = new ComponentName(
							packageName, className);

					intent.putExtra(
							WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
							wallpaperComponent);
				} else {
					intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				}

				startActivityForResult(intent, 0);				
				// Ending the process right after starting the wallpaper screen drops all in-memory
				// state; only the value in statue.txt carries over.
				android.os.Process.killProcess(android.os.Process.myPid());
                
			
                // Returning true lets the preference store the new value.
                return true;
                 
            }
        });		
		
	}

	@Override
   protected void onDestroy() {
           getPreferenceManager().getSharedPreferences()
                           .unregisterOnSharedPreferenceChangeListener(this);
           super.onDestroy();
   }



	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

	}

	@Override
	public void onPause() {
		super.onPause();
		
	}

 @Override
 protected void onResume() {
         super.onResume();
  
         
 }



}
