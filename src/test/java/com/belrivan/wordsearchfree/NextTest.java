/*
 * Checks the Next and Next-category buttons. While words remain, each asks through an alert: No
 * keeps the same game layer and yes builds a fresh one. Next-category wraps from the last named
 * category to the first, and once every word is found it moves on without asking.
 */
package com.belrivan.wordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.cocos2d.nodes.CCLabel;
import org.junit.Test;

/** Job 8, and the wrap from the last named category to the first. */
public class NextTest extends GameTest {
	@Test
	public void nextAsksWhileWordsAreLeftThenBuildsANewBoard() throws Exception {
		GameScreenLayer game = play();
		findWord(words().get(0));
		controller.pause();
		controller.resume();
		tap(button(Globals.curTheme.GameNextUp));
		// The alert's second child is the picture that shows which question is asked.
		assertEquals(Globals.curTheme.AlertNextScreen, texture(find(AlertScreen.class).getChildren().get(1)));
		tap(button(Globals.curTheme.AlertBtnNoImFineUp));
		idle(400);
		assertSame(game, find(GameScreenLayer.class));

		tap(button(Globals.curTheme.GameNextUp));
		tap(button(Globals.curTheme.AlertBtnYesPlease));
		assertNotSame(game, find(GameScreenLayer.class));
		assertTrue(words().stream().noneMatch(SelectedWord::getIsFounded));
		assertEquals(0, SQLiteDB.getCurrentCategory());
	}

	@Test
	public void nextCategoryAfterSportsIsAnimals() throws Exception {
		play();
		// Category 10 is the last named one, so the next is 0, whose label reads Animals.
		Globals.Category = 10;
		controller.pause();
		controller.resume();
		tap(button(Globals.curTheme.GameNextCatUp));
		assertEquals(Globals.curTheme.AlertNextCategoryScreen, texture(find(AlertScreen.class).getChildren().get(1)));
		tap(button(Globals.curTheme.AlertBtnYesPlease));
		assertEquals(0, SQLiteDB.getCurrentCategory());
		assertEquals("Animals", ((CCLabel) get(find(GameScreenLayer.class), "lblCategory")).getString());
	}

	@Test
	public void afterTheLastWordNextCategoryGoesOnWithoutAsking() throws Exception {
		GameScreenLayer game = play();
		findAllWords();
		tap(button(Globals.curTheme.GameContinueUp));
		// Leaving the end-of-game screens returns to the finished board, where Next-category goes
		// straight from 0 to 1.
		tap(button(Globals.curTheme.LocalHighScoresQuitUp));
		idle(300);
		tap(button(Globals.curTheme.GameNextCatUp));
		assertNull(find(AlertScreen.class));
		assertNotSame(game, find(GameScreenLayer.class));
		assertEquals(1, SQLiteDB.getCurrentCategory());
		assertEquals("Christmas & Winter", ((CCLabel) get(find(GameScreenLayer.class), "lblCategory")).getString());
	}

	@Test
	public void aStoredCategoryPastTheNamedOnesStartsAtTheFirst() throws Exception {
		launch();
		Globals.Category = 11;
		// Building a game layer with category 11, one past the named 0 to 10, resets the category
		// to 0.
		new GameScreenLayer();
		assertEquals(0, Globals.Category);
	}
}
