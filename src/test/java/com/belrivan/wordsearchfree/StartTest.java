/*
 * Checks a first launch. The activity is landscape and full screen, and the database is seeded
 * with its config, categories and blank score rows. The stored sound setting is read, twelve
 * effects are preloaded, and the splash gives way to the main menu.
 */
package com.belrivan.wordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.view.WindowManager;

import java.util.Map;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 1, and the README's start command. */
public class StartTest extends GameTest {
	/**
	 * Runs a single-value query and returns the first column of the first row, which suits
	 * count(*) queries.
	 */
	static int count(String query) {
		Cursor c = SQLiteDB.execQueryResult(query);
		c.moveToFirst();
		return c.getInt(0);
	}

	@Test
	public void launchSeedsTheDatabaseShowsTheSplashThenTheMainMenu() throws Exception {
		// Storing sounds off before launch shows the setting is read from preferences, while music
		// stays on.
		RuntimeEnvironment.getApplication().getSharedPreferences("WordSearch", 0).edit().putBoolean("Sounds", false).commit();
		launch();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(1, count("SELECT count(*) FROM config WHERE configid=1 AND categoryid=0 AND currenttheme=6 AND currentuser='You'"));
		assertEquals(64, count("SELECT count(*) FROM categories"));
		// The 640 blank score rows are ten per category across the 64 categories, as the check on
		// category 63 confirms.
		assertEquals(640, count("SELECT count(*) FROM userscores WHERE usrName=''"));
		assertEquals(10, count("SELECT count(*) FROM userscores WHERE catID=63"));
		assertEquals(6, Globals.nCurTheme);
		assertEquals(0, Globals.Category);
		assertFalse(Globals.bSounds);
		assertTrue(Globals.bMusic);
		Map<?, ?> effects = get(SoundEngine.sharedEngine(), "effects_");
		assertEquals(12, effects.size());

		assertEquals("cmsplashscreen.png", texture(find(CCSprite.class)));
		idle(2800);
		assertEquals(null, find(MainMenuScreen.class));
		idle(1400);
		assertNotNull(find(MainMenuScreen.class));
		assertTrue(Globals.EndTransition);
	}
}
