/*
 * Plays selections by tapping letter cells of the game scene, then checks what the game draws and
 * records: start and finished ribbons, the gray label of a found word, the name pointer, the found
 * sounds and the word counter. sprites counts the scene's sprites by texture path, and label finds
 * a word's menu label by its lower-case text.
 */
package com.belrivan.wordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;
import org.junit.Test;

/** Job 4, and the rules a selection is judged by. */
public class FindWordTest extends GameTest {
	static long sprites(String path) {
		return findAll(CCSprite.class).stream().filter(s -> texture(s).equals(path)).count();
	}

	static CCLabel label(SelectedWord word) throws Exception {
		CCMenu labels = get(find(GameScreenLayer.class), "menuWords");
		for (Object item : labels.getChildren())
			if (((CCMenuItemLabel) item).getLabel().getString().equals(word.getLabelWord().toLowerCase()))
				return ((CCMenuItemLabel) item).getLabel();
		throw new AssertionError(word.getLabelWord());
	}

	@Test
	public void tappingAWordsEndsMarksItFound() throws Exception {
		play();
		SelectedWord word = words().get(0);
		int[] ends = ends(word.getWord());
		tap(letter(ends[2], ends[3]));
		// One tapped letter leaves one start ribbon; the second tap, on the word's first letter,
		// completes it, so a word is accepted end first.
		assertEquals(1, sprites("ribbongreen_01.png"));
		tap(letter(ends[0], ends[1]));

		assertTrue(word.getIsFounded());
		assertEquals(ccColor3B.ccGRAY, label(word).getColor());
		assertTrue(sprites("NamePointer.png") > 0);
		assertEquals(1, sprites("ribbongreen_02.png"));
		assertTrue((Boolean) get(letter(ends[0], ends[1]), "bWasSelected"));
		assertTrue(sounds().wasResourcePlayed(R.raw.found1));
		findWord(words().get(1));
		// The second word found plays a different sound from the first.
		assertTrue(sounds().wasResourcePlayed(R.raw.found2));
	}

	@Test
	public void aCrookedPairAWrongPairAndAFoundWordAreRefused() throws Exception {
		play();
		SelectedWord word = words().get(0);
		int row = ends(word.getWord())[0], col = ends(word.getWord())[1];
		// The other cell is two rows and one column away, a step no straight line makes; near the
		// edge it steps back instead, e.g. (9, 10) gives (7, 9).
		int otherRow = row < 9 ? row + 2 : row - 2, otherCol = col < 10 ? col + 1 : col - 1;
		tap(letter(row, col));
		tap(letter(otherRow, otherCol));
		tap(letter(row, col));
		// Same row but another column: a straight pair that is not the word's pair of ends.
		tap(letter(row, otherCol));
		findWord(word);
		findWord(word);

		// The refused pairs and the repeat of the found word leave start ribbons behind, but only
		// one finished ribbon, and the word is counted once.
		assertEquals(1, sprites("ribbongreen_02.png"));
		assertEquals(2, sprites("ribbongreen_01.png"));
		assertEquals(1, (int) get(find(GameScreenLayer.class), "nCounterWords"));
	}

	@Test
	public void holdingALetterShowsThePointerAndTheLineToIt() throws Exception {
		GameScreenLayer game = play();
		CCLetterPointer pointer = get(game, "letterPointer");
		CCSprite line = get(game, "middleLine");
		tap(letter(5, 5));
		// A finger held down shows the pointer; with (5, 5) already tapped, (5, 8) lies to its
		// right on the same row, and a scale of 1 is the balloon above the letter.
		touch(MotionEvent.ACTION_DOWN, onScreen(letter(5, 8)));
		assertTrue(pointer.getVisible());
		assertEquals(board()[5][8], ((CCLabel) get(pointer, "lblLetter")).getString());
		assertEquals(1, ((CCSprite) get(pointer, "globe")).getScaleY(), 0);
		assertEquals("ribbon_02_right.png", texture(line));
		// Moving to row 1 swaps in the plain ribbon image and flips the balloon below the letter.
		touch(MotionEvent.ACTION_MOVE, onScreen(letter(1, 6)));
		assertEquals("ribbon_02.png", texture(line));
		assertEquals(-1, ((CCSprite) get(pointer, "globe")).getScaleY(), 0);
		// Lifting the finger hides both the pointer and the line.
		touch(MotionEvent.ACTION_UP, onScreen(letter(1, 6)));
		assertFalse(pointer.getVisible());
		assertFalse(line.getVisible());
	}
}
