/*
 * Robolectric test of the wallpaper settings screen. It checks the list's values and the
 * shared-preferences name, then calls the list's change listener directly. After that it checks
 * the stored file, the list value, the live-wallpaper preview intent and that the process was
 * killed.
 */
package com.jaldedor.statuebuddha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.preference.ListPreference;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperSettingsTest {

	@Test
	public void choosingPicturesStoresTheLaterAndOpensThePreview() {
		ActivityController<LiveWallpaperSettings> controller = Robolectric.buildActivity(LiveWallpaperSettings.class).setup();
		LiveWallpaperSettings settings = controller.get();
		// The name is joined with no separator, so the file sits beside the files directory rather
		// than in it; the test only passes while the app builds its path the same way.
		String path = settings.getFilesDir().getAbsolutePath() + "statue.txt";
		ListPreference list = (ListPreference) settings.findPreference("keyOption");
		// Leaving the screen and coming back keeps the same screen.
		controller.pause().resume();
		assertSame(list, settings.findPreference("keyOption"));
		assertEquals("ghi_nho", settings.getPreferenceManager().getSharedPreferencesName());
		assertArrayEquals(new String[] {"0", "1", "2", "3", "4", "5", "6", "7"}, list.getEntryValues());

		// The list's dialog hands the chosen value to this listener. The first change finds no file yet.
		Preference.OnPreferenceChangeListener choice = list.getOnPreferenceChangeListener();
		choice.onPreferenceChange(list, "3");
		assertEquals("3", new WriteAndReadFileText().readFromFile(path));
		choice.onPreferenceChange(list, "6");
		// Only the last choice stays, so each change overwrites the file's text rather than adding
		// to it.
		choice.onPreferenceChange(list, "2");
		assertEquals("2", new WriteAndReadFileText().readFromFile(path));
		assertEquals("2", list.getValue());

		Intent preview = shadowOf(settings).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		assertEquals(new ComponentName(settings, MyWallpaperService.class),
				preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		// ShadowProcess records the kill instead of ending the test's JVM, so wasKilled shows the
		// settings screen ended its own process.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
