/*
 * Finishes a game by finding every word, then follows the screens that come after it:
 * congratulations, an ad dialog, the high-score table, the dialog that changes the name, and
 * quitting back to the game. It also checks how a time is ranked among the ten kept scores. find
 * walks an Android view tree depth first. saveName types into the newest dialog and presses its
 * positive button. labels collects the texts drawn by LocalHighScoresView, and table lists
 * category 0's scores as the name followed by the time.
 */
package com.belrivan.wordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 5, and the rules of the high-score table. */
public class FinishTest extends GameTest {
	static View find(View view, Class<?> type) {
		if (type.isInstance(view))
			return view;
		// The loop runs only for a ViewGroup, so a plain View that is not of the type gives null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	static void saveName(String name) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
	}

	static List<String> labels() {
		List<String> texts = new ArrayList<String>();
		for (CCLabel label : findAll(CCLabel.class))
			if (label.getParent() instanceof LocalHighScoresView)
				texts.add(label.getString());
		return texts;
	}

	static String[] table() {
		List<String> rows = new ArrayList<String>();
		android.database.Cursor c = SQLiteDB.getScoresByCategory(0);
		while (c.moveToNext())
			rows.add(c.getString(4) + c.getInt(3));
		return rows.toArray(new String[0]);
	}

	@Test
	public void theTwelfthWordEndsTheGameAndLeadsToTheScores() throws Exception {
		play();
		GameScreenLayer.saveGame();
		// The game is saved and left to run for 2 s first; once the twelfth word is found, the
		// clock must stop and the saved game must be gone.
		idle(2000);
		findAllWords();
		int time = time();
		idle(2000);
		assertEquals(time, time());
		assertFalse(SaveGame.AreGameSaved());
		assertNotNull(find(CongratulationsScreen.class));
		assertTrue(sounds().wasResourcePlayed(R.raw.congrats));
		Dialog ad = ShadowDialog.getLatestDialog();
		// The newest dialog is taken as the ad, and its first button's text starts with Ad.
		assertTrue(((Button) find(ad.getWindow().getDecorView(), Button.class)).getText().toString().startsWith("Ad "));

		tap(button(Globals.curTheme.GameContinueUp));
		assertEquals("You" + time, table()[0]);
		assertTrue(labels().contains("You"));
		assertEquals(1, findAll(CCSprite.class).stream().filter(s -> texture(s).equals(Globals.curTheme.LocalHighScoresPointer)).count());

		tap(button(Globals.curTheme.LocalHighScoreschangeNameUp));
		Dialog asked = ShadowDialog.getLatestDialog();
		// An empty name is refused and the name dialog is shown again, so the newest dialog is a
		// new one.
		saveName("");
		assertNotSame(asked, ShadowDialog.getLatestDialog());
		saveName("Zoe");
		assertEquals("Zoe", SQLiteDB.getCurrentUser());
		assertEquals("Zoe" + time, table()[0]);
		assertTrue(labels().contains("Zoe"));

		tap(button(Globals.curTheme.LocalHighScoresQuitUp));
		idle(300);
		assertNull(find(LocalHighScoresView.class));
		// button throws when no visible item has that image, so these calls check that the next
		// and next-category buttons are shown again.
		button(Globals.curTheme.GameNextUp);
		button(Globals.curTheme.GameNextCatUp);
	}

	@Test
	public void playAgainStartsANewBoard() throws Exception {
		GameScreenLayer game = play();
		findAllWords();
		tap(button(Globals.curTheme.GameContinueUp));
		tap(button(Globals.curTheme.LocalHighScoresPlayAgainUp));
		// Play again builds a new GameScreenLayer whose words start out unfound.
		assertNotSame(game, find(GameScreenLayer.class));
		assertFalse(words().get(0).getIsFounded());
	}

	@Test
	public void aTimeIsRankedAmongTheTenAndTheEleventhDropped() throws Exception {
		launch();
		for (int id = 1; id <= 10; id++)
			SQLiteDB.execQuery("UPDATE userscores SET usrName='P" + id + "', scoreTime=" + id * 10 + " WHERE usrscoreID=" + id);
		new LocalHighScoresView(new UserScore(0, 0, 35, "Me", true));
		// A time of 35 ranks fourth, between 30 and 40, and pushes P10 at 100 out of the table.
		assertEquals("[P110, P220, P330, Me35, P440, P550, P660, P770, P880, P990]", java.util.Arrays.toString(table()));
		new LocalHighScoresView(new UserScore(0, 0, 500, "Slow", true));
		// 500 is slower than all ten kept times, so it is not kept and P9 at 90 stays last.
		assertEquals("P990", table()[9]);
	}
}
