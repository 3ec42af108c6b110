/*
 * Checks saving and resuming. A pause saves the game, so the next main menu offers to continue it
 * with the same time, board and found words. Cancel keeps the save and a new game clears it. A
 * ringing call saves the game and holds the timer. A saved game round-trips through the database
 * directly.
 */
package com.belrivan.wordsearchfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import java.util.ArrayList;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 10, and the saved game's round trip through the database. */
public class SaveResumeTest extends GameTest {
	/**
	 * Leaves through the exit alert. The idle lets the main menu replace the game before the next
	 * lookup.
	 */
	void leaveToMainMenu() {
		tap(button(Globals.curTheme.GameMainMenuUp));
		tap(button(Globals.curTheme.AlertBtnLetMeOutUp));
		idle(1100);
	}

	/**
	 * Each of the 11 rows is cloned so the snapshot keeps its letters even if the live board's
	 * rows change.
	 */
	static String[][] copy(String[][] grid) {
		String[][] copy = new String[11][];
		for (int row = 0; row < 11; row++)
			copy[row] = grid[row].clone();
		return copy;
	}

	@Test
	public void pausingSavesTheGameThatTheNextMenuOffersToContinue() throws Exception {
		play();
		findWord(words().get(0));
		// Idling before the snapshot lets the timer move, so the restored time must come from the
		// save.
		idle(2000);
		String[][] letters = copy(board());
		int time = time();
		controller.pause();
		controller.resume();
		leaveToMainMenu();

		assertNotNull(find(SavedGameAlertScreen.class));
		assertFalse(button(Globals.curTheme.MainBtnPlayUp).isEnabled());
		tap(button(Globals.curTheme.SaveGameBtnContinueUp));
		assertEquals(time, time());
		assertArrayEquals(letters, board());
		assertTrue(words().get(0).getIsFounded());
		assertFalse(words().get(1).getIsFounded());
		// Exactly one green ribbon sprite marks the single found word.
		assertEquals(1, findAll(CCSprite.class).stream().filter(s -> texture(s).equals("ribbongreen_02.png")).count());
	}

	@Test
	public void newGameClearsTheSavedGameAndCancelKeepsIt() throws Exception {
		play();
		GameScreenLayer.saveGame();
		leaveToMainMenu();
		tap(button(Globals.curTheme.SaveGameBtnCancelUp));
		idle(400);
		assertNull(find(SavedGameAlertScreen.class));
		assertTrue(button(Globals.curTheme.MainBtnPlayUp).isEnabled());
		assertTrue(SaveGame.AreGameSaved());
		tap(button(Globals.curTheme.MainBtnOptionsUp));
		// Category 3 is picked here, yet the game played next shows Animals, category 0, which is
		// the category of the kept save.
		shadowOf((ListView) activity.findViewById(R.id.lvcategories)).performItemClick(3);
		tap(button(Globals.curTheme.CloseBtnUp));
		idle(300);

		tap(button(Globals.curTheme.MainBtnPlayUp));
		idle(1100);
		assertEquals("Animals", ((CCLabel) get(find(GameScreenLayer.class), "lblCategory")).getString());
		leaveToMainMenu();
		tap(button(Globals.curTheme.SaveGameBtnNewGameUp));
		assertFalse(SaveGame.AreGameSaved());
		assertNotNull(find(GameScreenLayer.class));
	}

	@Test
	public void aRingingCallSavesTheRunningGame() throws Exception {
		play();
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Setting the shadowed call state to ringing must save the game and hold the timer.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertTrue(SaveGame.AreGameSaved());
		int time = time();
		idle(2000);
		assertEquals(time, time());
	}

	@Test
	public void aSavedGameComesBackWordForWordAndClears() {
		SQLiteDB.initSQlite(RuntimeEnvironment.getApplication());
		ArrayList<SelectedWord> words = new ArrayList<SelectedWord>();
		words.add(new SelectedWord("Sea lion"));
		words.add(new SelectedWord("zebra"));
		words.get(0).setIsFounded(true);
		words.get(0).point1 = new int[] { 1, 2 };
		words.get(0).point2 = new int[] { 1, 8 };
		String[][] grid = new String[11][11];
		for (int cell = 0; cell < 121; cell++)
			grid[cell / 11][cell % 11] = String.valueOf((char) ('A' + cell % 26));
		// getGameDetails returns these two numbers in the opposite order, 125 then 3.
		SaveGame.InitSaveGame(3, 125, words, grid);
		SaveGame.startSaveGame();

		assertArrayEquals(new int[] { 125, 3 }, SaveGame.getGameDetails());
		ArrayList<SelectedWord> saved = SaveGame.getSelectedWordsList();
		// The label comes back lower-cased, and the word upper-cased with its space removed:
		// SEALION from Sea lion.
		assertEquals("sea lion", saved.get(0).getLabelWord());
		assertEquals("SEALION", saved.get(0).getWord());
		assertTrue(saved.get(0).getIsFounded());
		assertArrayEquals(new int[] { 1, 8 }, saved.get(0).point2);
		assertFalse(saved.get(1).getIsFounded());
		// A word that was not found comes back with point1 at -1, -1.
		assertArrayEquals(new int[] { -1, -1 }, saved.get(1).point1);
		assertArrayEquals(grid, SaveGame.getLettersMatrix());

		SaveGame.clearDB();
		assertFalse(SaveGame.AreGameSaved());
		assertTrue(SaveGame.getSelectedWordsList().isEmpty());
	}
}
