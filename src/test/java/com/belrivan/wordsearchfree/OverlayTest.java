/*
 * Checks the three overlays over a running game. Tapping a listed word opens the lookup screen
 * with five dictionary links, Help opens the how-to-play screen, and the main-menu button or back
 * key opens the exit alert. Each overlay must hold the timer while shown and let it run again once
 * closed, which the two helpers measure.
 */
package com.belrivan.wordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;

/** Jobs 6, 7 and 9: the word lookup, the help and leaving the game, each holding the timer while shown. */
public class OverlayTest extends GameTest {
	/**
	 * Passes only if the timer reading is unchanged after a little over two seconds of idling.
	 */
	void assertTimerHeld() {
		int held = time();
		idle(2100);
		assertEquals(held, time());
	}

	/**
	 * Passes if at least two whole seconds are counted in the same span.
	 */
	void assertTimerRuns() {
		int running = time();
		idle(2100);
		assertTrue(time() >= running + 2);
	}

	@Test
	public void aListedWordOpensItsLookupPages() throws Exception {
		GameScreenLayer game = play();
		CCMenu labels = get(game, "menuWords");
		tap(labels.getChildren().get(0));
		// The lookup shows the word's label in lower case, and every link appends that same
		// lower-case word to its base address.
		String word = words().get(0).getLabelWord().toLowerCase();
		assertEquals(word, ((CCLabel) get(find(DictionaryScreen.class), "lblWordToFind")).getString());
		assertTimerHeld();

		String[][] pages = { { "M_askOxfordDicBtnUp.png", "http://www.askoxford.com/concise_oed/" },
				{ "M_dictionaryCOMbtnUp.png", "http://dictionary.reference.com/browse/" },
				{ "M_freeDicbtnUp.png", "http://www.freedictionary.org/?Query=" },
				{ "M_merriamwDicbtnUp.png", "http://www.merriam-webster.com/dictionary/" },
				{ "M_wikiDicbtnUp.png", "http://en.wikipedia.org/wiki/" } };
		for (String[] page : pages) {
			tap(button(page[0]));
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(page[1] + word, intent.getDataString());
		}
		// The lookup closes through the saved-game theme's continue button, and the timer must run
		// again.
		tap(button(Globals.curTheme.SaveGameBtnContinueUp));
		idle(400);
		assertNull(find(DictionaryScreen.class));
		assertTimerRuns();
	}

	@Test
	public void helpHoldsTheTimerUntilClosed() throws Exception {
		play();
		tap(button(Globals.curTheme.GameHelpUp));
		assertNotNull(find(HowToPlayScreen.class));
		assertTimerHeld();
		tap(button(Globals.curTheme.CloseBtnUp));
		idle(400);
		assertNull(find(HowToPlayScreen.class));
		assertTimerRuns();
	}

	@Test
	public void leavingAsksFirst() throws Exception {
		play();
		tap(button(Globals.curTheme.GameMainMenuUp));
		CCNode alert = find(AlertScreen.class);
		assertEquals(Globals.curTheme.AlertExitScreen, texture(alert.getChildren().get(1)));
		assertTimerHeld();
		tap(button(Globals.curTheme.AlertBtnKeepPlayingUp));
		idle(400);
		assertNull(find(AlertScreen.class));
		assertEquals(Globals.GameScreen, Globals.nCurrentScreen);
		assertTimerRuns();

		// The back key opens the same exit alert. Leaving through it returns to the main menu,
		// with the game layer gone.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tap(button(Globals.curTheme.AlertBtnLetMeOutUp));
		idle(1100);
		assertNotNull(find(MainMenuScreen.class));
		assertNull(find(GameScreenLayer.class));
	}
}
