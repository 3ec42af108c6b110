/*
 * Checks the board that the game builds, both through Play and by constructing GameScreenLayer
 * directly for categories 0 to 10. Each board must hold 12 distinct words of the category, each
 * laid straight on the 11x11 grid with at least 5 diagonal, and every cell must be one capital
 * letter. The file also checks the category label, that the timer counts seconds, how
 * removeDiacriticalMarks cleans a word and which digit images the timer shows.
 */
package com.belrivan.wordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;

/** Job 3, and the rules a board is built by. */
public class BoardTest extends GameTest {
	/** Every word lies straight on the 11x11 board, at least 5 of them diagonally, and every cell holds a letter. */
	static void assertBoard() throws Exception {
		int diagonal = 0;
		for (SelectedWord word : words()) {
			int[] ends = ends(word.getWord());
			assertNotNull(word.getWord(), ends);
			// ends gives {startRow, startCol, endRow, endCol}; a word is diagonal only when both
			// row and column change, e.g. {2, 3, 6, 7}.
			if (ends[0] != ends[2] && ends[1] != ends[3])
				diagonal++;
		}
		assertTrue(diagonal >= 5);
		for (String[] row : board())
			for (String cell : row)
				assertTrue(cell.matches("[A-Z]"));
	}

	@Test
	public void playBuildsABoardOfTheCategoryAndCountsTheTime() throws Exception {
		GameScreenLayer game = play();
		// The label checked below is Animals, so every label word must be an entry of that array.
		List<String> animals = Arrays.asList(activity.getResources().getStringArray(R.array.words_animals));
		assertEquals(12, words().size());
		assertEquals(12, new HashSet<SelectedWord>(words()).size());
		CCMenu labels = get(game, "menuWords");
		assertEquals(12, labels.getChildren().size());
		for (SelectedWord word : words())
			assertTrue(animals.contains(word.getLabelWord()));
		assertBoard();
		assertEquals("Animals", ((CCLabel) get(game, "lblCategory")).getString());

		int start = time();
		// 3050 ms leaves a margin over three whole seconds; the fourth timer child is the ones
		// digit of the seconds, so a start of 7 ends at 10 and shows UT_num00.
		idle(3050);
		assertEquals(start + 3, time());
		List<CCNode> digits = find(CCTimeScore.class).getChildren();
		assertEquals("timer/UT_num0" + (start + 3) % 10 + ".png", texture(digits.get(3)));
	}

	@Test
	public void everyNamedCategoryBuildsAFullBoard() throws Exception {
		launch();
		// Each category index gets a fresh GameScreenLayer, whose label must match
		// Categories.getCategoryName.
		for (Globals.Category = 0; Globals.Category <= 10; Globals.Category++) {
			GameScreenLayer game = new GameScreenLayer();
			assertEquals(Categories.getCategoryName(Globals.Category), ((CCLabel) get(game, "lblCategory")).getString());
			assertEquals(12, words().size());
			assertBoard();
		}
	}

	@Test
	public void removeDiacriticalMarksKeepsPlainUpperCaseLetters() {
		// Accents are dropped and letters upper-cased, and a hyphen is simply removed, while a
		// digit or an apostrophe makes the whole result empty.
		assertEquals("NANDUCAFE", GameScreenLayer.removeDiacriticalMarks("ñandú café"));
		assertEquals("XRAY", GameScreenLayer.removeDiacriticalMarks("X-ray"));
		assertEquals("", GameScreenLayer.removeDiacriticalMarks("r2d2"));
		assertEquals("", GameScreenLayer.removeDiacriticalMarks("o'clock"));
	}

	@Test
	public void timerShowsMinutesAndSeconds() throws Exception {
		launch();
		CCTimeScore timer = new CCTimeScore();
		// 754 s is 12 min 34 s; the children show 1, 2, 3 and 4 and then the dots image, so the
		// stripped paths join to 1234dots.
		timer.setTime(754);
		String shown = "";
		for (CCNode digit : timer.getChildren())
			shown += texture(digit).replaceAll("timer/UT_(num0|)|\\.png", "");
		assertEquals("1234dots", shown);
	}
}
