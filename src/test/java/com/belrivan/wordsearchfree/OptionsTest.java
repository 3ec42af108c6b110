/*
 * Checks the Options screen. Turning sound off stores it and silences clicks and effects in the
 * next game. Picking the newspaper theme stores it and redraws the menu, board, timer and letters
 * at once. The category list, an Android ListView over the cocos2d scene, highlights the current
 * category, stores a tap and hides on close.
 */
package com.belrivan.wordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import org.cocos2d.menus.CCMenuItemSprite;
import org.junit.Test;

/** Job 11: sound, theme and category options. */
public class OptionsTest extends GameTest {
	@Test
	public void soundOffSilencesEveryEffectAndIsStored() throws Exception {
		toMainMenu();
		tap(button(Globals.curTheme.MainBtnOptionsUp));
		tap(button(Globals.curTheme.OptionsBtnOn));
		assertFalse(activity.getSharedPreferences("WordSearch", 0).getBoolean("Sounds", true));
		// Finding the off button confirms the toggle swapped its image. The click count is taken
		// after the toggle, so only later clicks would change it.
		button(Globals.curTheme.OptionsBtnOff);
		int clicks = sounds().getResourcePlaybacks(R.raw.mouseclick).size();
		tap(button(Globals.curTheme.CloseBtnUp));
		idle(300);
		tap(button(Globals.curTheme.MainBtnPlayUp));
		idle(1200);
		findWord(words().get(0));
		// An unchanged click count, and no found sound after a word is found, show that the stored
		// setting reaches the game's effects.
		assertEquals(clicks, sounds().getResourcePlaybacks(R.raw.mouseclick).size());
		assertFalse(sounds().wasResourcePlayed(R.raw.found1));
	}

	@Test
	public void newsPaperThemeIsStoredAndRedrawsTheScreensAtOnce() throws Exception {
		toMainMenu();
		tap(button(Globals.curTheme.MainBtnOptionsUp));
		tap(button("M_newsThemeBtnOff.png"));
		// The newspaper theme is stored as index 1.
		assertEquals(1, SQLiteDB.getCurrentTheme());
		button("themes/NewsPaper/M_NPplayUp.png");
		button("themes/NewsPaper/M_NPcloseUp.png");
		button("M_newsThemeBtnOn.png");
		// Exactly one such button must exist, so the redraw replaces the menu's items instead of
		// adding a second set.
		assertEquals(1, findAll(CCMenuItemSprite.class).stream().filter(i -> texture(i.getNormalImage()).equals("twitter32.png")).count());
		tap(button("themes/NewsPaper/M_NPcloseUp.png"));
		idle(300);
		assertTrue(button("themes/NewsPaper/M_NPplayUp.png").isEnabled());
		tap(button("themes/NewsPaper/M_NPplayUp.png"));
		idle(1200);
		assertEquals("themes/NewsPaper/M_NPgameScreen.jpg", texture(find(GameScreenLayer.class).getChildren().get(0)));
		assertTrue(texture(find(CCTimeScore.class).getChildren().get(0)).startsWith("timer/timesnr/"));
		assertTrue(texture(letter(0, 0).getNormalImage()).startsWith("themes/NewsPaper/letters/NPletter"));
	}

	@Test
	public void theCategoryListHighlightsTheCurrentOneAndStoresATapAndCloseHidesIt() throws Exception {
		toMainMenu();
		tap(button(Globals.curTheme.MainBtnOptionsUp));
		ListView list = activity.findViewById(R.id.lvcategories);
		View categories = (View) list.getParent();
		assertEquals(View.VISIBLE, categories.getVisibility());
		// There are eleven categories, 0 to 10. Row 0 is blue because category 0 is current at
		// start, and the others are transparent.
		assertEquals(11, list.getAdapter().getCount());
		assertEquals(Color.BLUE, ((ColorDrawable) list.getAdapter().getView(0, null, list).getBackground()).getColor());
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) list.getAdapter().getView(1, null, list).getBackground()).getColor());

		shadowOf(list).performItemClick(7);
		assertEquals(7, Globals.Category);
		assertEquals(7, SQLiteDB.getCurrentCategory());

		tap(button(Globals.curTheme.CloseBtnUp));
		// The list hides as soon as close is tapped. Only the 300 idle that follows removes the
		// options layer.
		assertEquals(View.INVISIBLE, categories.getVisibility());
		idle(300);
		assertNull(find(OptionsScreen.class));
		assertTrue(button(Globals.curTheme.MainBtnPlayUp).isEnabled());
		assertEquals(Globals.MainScreen, Globals.nCurrentScreen);
	}
}
