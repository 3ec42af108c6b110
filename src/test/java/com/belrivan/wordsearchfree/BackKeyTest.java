/*
 * Presses Back through the activity's onKeyDown on each kind of screen, then checks which overlay
 * is in the running scene. back() sends one key-down and lets 400 ms of main-looper time pass, so
 * that fades and their callbacks finish first.
 */
package com.belrivan.wordsearchfree;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.view.KeyEvent;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;

/** Job 15: Back on each screen. */
public class BackKeyTest extends GameTest {
	void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(400);
	}

	@Test
	public void backOnTheMainMenuEndsTheDirectorThenTheProcess() {
		toMainMenu();
		try {
			back();
			fail();
		} catch (NoSuchMethodError exitFollows) {
			// System.runFinalizersOnExit, called between the director's end and System.exit, is gone
			// from the JDK that runs the tests, so the process lives on.
		}
		// The director has ended even though the process did not exit, so no scene is running.
		assertNull(CCDirector.sharedDirector().getRunningScene());
	}

	@Test
	public void backClosesEachOverlayAsItsCancelButton() throws Exception {
		GameScreenLayer game = play();
		Object[][] overlays = { { Globals.curTheme.GameHelpUp, HowToPlayScreen.class },
				{ null, DictionaryScreen.class }, { Globals.curTheme.GameNextUp, AlertScreen.class } };
		for (Object[] overlay : overlays) {
			// The dictionary has no theme button to find, so it is opened by tapping the first
			// word label of the game instead.
			tap(overlay[0] == null ? ((CCMenu) get(game, "menuWords")).getChildren().get(0) : button((String) overlay[0]));
			@SuppressWarnings("unchecked")
			Class<? extends CCNode> type = (Class<? extends CCNode>) overlay[1];
			assertNotNull(find(type));
			back();
			assertNull(find(type));
		}
		// With a game saved, leaving through Let me out is expected to bring up
		// SavedGameAlertScreen after the 1.1 s wait.
		GameScreenLayer.saveGame();
		back();
		tap(button(Globals.curTheme.AlertBtnLetMeOutUp));
		idle(1100);
		assertNotNull(find(SavedGameAlertScreen.class));
		back();
		assertNull(find(SavedGameAlertScreen.class));
		tap(button(Globals.curTheme.MainBtnOptionsUp));
		back();
		assertNull(find(OptionsScreen.class));
	}

	@Test
	public void backIsIgnoredOnTheSplashAndDuringASceneChange() {
		launch();
		back();
		idle(3800);
		tap(button(Globals.curTheme.MainBtnPlayUp));
		// This Back falls inside the fade to the game scene and is dropped; one second later the
		// game is up, and Back opens the leave question.
		back();
		assertNull(find(AlertScreen.class));
		idle(1000);
		back();
		assertNotNull(find(AlertScreen.class));
	}

	@Test
	public void theFirstBackAfterAFullScreenAdOnTheGameIsHeldThreeSeconds() throws Exception {
		play();
		findAllWords();
		idle(300);
		// Finishing every word shows a full-screen ad; a Back within the next three seconds opens
		// nothing, while one after 3.2 s does.
		back();
		assertNull(find(AlertScreen.class));
		Thread.sleep(3200);
		back();
		assertNotNull(find(AlertScreen.class));
	}
}
