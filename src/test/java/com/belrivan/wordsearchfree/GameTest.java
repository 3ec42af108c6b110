/*
 * Base for the game's Robolectric tests. Before each test it resets the static state and the
 * cocos2d director, then launches UltimateWordSearchActivity. The tests move the main looper's
 * clock with idle so that actions and scheduled callbacks run. Nodes are found by walking the
 * running scene, private fields are read by reflection, and touches go to the GL surface view as
 * MotionEvents placed at a node's computed window position. play, findWord and findAllWords build
 * on these to reach the game scene and to solve the board from its letter grid.
 */
package com.belrivan.wordsearchfree;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import dalvik.system.CloseGuard;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

/** Launches the game as its users do and plays it through touches on the surface view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<UltimateWordSearchActivity> controller;
	protected UltimateWordSearchActivity activity;

	/** The game keeps its state in statics, which outlive a test: each test starts from a fresh process's. */
	@Before
	public void freshProcess() throws Exception {
		CloseGuard.setEnabled(false);
		UltimateWordSearchActivity.bOnCreate = true;
		Globals.nCurrentScreen = 0;
		Globals.EndTransition = true;
		Globals.bScreenAd = false;
		Globals.bGameScreenShowed = false;
		Globals.fromLockScreen = false;
		Globals.bSounds = true;
		Globals.nCurTheme = ESThemes.SOUP_YELLOW;
		Globals.curTheme = new ESThemes(ESThemes.SOUP_YELLOW);
		Store.CurrentStore = Store.GOOGLE;
		// Ending the director drops the earlier test's running scene before the new launch.
		CCDirector.sharedDirector().end();
		// With the singleton cleared, the next sharedEngine call builds a new engine, so sounds()
		// looks at this test's sound pool.
		setStatic(SoundEngine.class, "sharedEngine_", null);
		setStatic(ESMusicPlayer.class, "nfoundCounter", 0);
		// No Back listener is left over from an earlier test's screen.
		setStatic(UltimateWordSearchActivity.class, "onBackListener", null);
	}

	static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object owner, String name) throws Exception {
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		while (true) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner instanceof Class ? null : owner);
			} catch (NoSuchFieldException e) {
				type = type.getSuperclass();
			}
		}
	}

	protected UltimateWordSearchActivity launch() {
		controller = Robolectric.buildActivity(UltimateWordSearchActivity.class).setup();
		activity = controller.get();
		idle(100);
		return activity;
	}

	/** Launches, then waits out the splash and the main menu's slide-in. */
	protected void toMainMenu() {
		launch();
		idle(4200);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static CCNode scene() {
		return CCDirector.sharedDirector().getRunningScene();
	}

	static <T extends CCNode> List<T> findAll(Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(scene(), type, found);
		return found;
	}

	@SuppressWarnings("unchecked")
	private static <T extends CCNode> void collect(CCNode node, Class<T> type, List<T> found) {
		if (type.isInstance(node))
			found.add((T) node);
		for (CCNode child : node.getChildren())
			collect(child, type, found);
	}

	static <T extends CCNode> T find(Class<T> type) {
		List<T> all = findAll(type);
		return all.isEmpty() ? null : all.get(0);
	}

	static String texture(CCNode sprite) {
		return ((CCSprite) sprite).getTexture().path;
	}

	/** The visible menu item whose normal image is that file. */
	static CCMenuItemSprite button(String path) {
		for (CCMenuItemSprite item : findAll(CCMenuItemSprite.class))
			if (item.getVisible() && texture(item.getNormalImage()).equals(path))
				return item;
		throw new AssertionError("no button " + path);
	}

	/** Where a node sits in the window, in GL pixels (y up). */
	static CGPoint onScreen(CCNode node) {
		float x = node.getPosition().x, y = node.getPosition().y;
		for (CCNode parent = node.getParent(); parent != null; parent = parent.getParent()) {
			// Each parent's scale and position are applied in turn, from the node outwards; e.g. x
			// 10 inside a parent at x 100 with scale 2 gives 120.
			x = parent.getPosition().x + x * parent.getScaleX();
			y = parent.getPosition().y + y * parent.getScaleY();
		}
		return CGPoint.ccp(x, y);
	}

	protected void touch(int action, CGPoint glPoint) {
		View view = activity._glSurfaceView;
		long now = SystemClock.uptimeMillis();
		// Android's y grows downward, so the GL y is flipped against the view's height.
		MotionEvent event = MotionEvent.obtain(now, now, action, glPoint.x, view.getHeight() - glPoint.y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A finger down and up on the node, then the frames that follow. */
	protected void tap(CCNode node) {
		touch(MotionEvent.ACTION_DOWN, onScreen(node));
		touch(MotionEvent.ACTION_UP, onScreen(node));
		// The 100 ms after the lift let the menu callback and short actions run.
		idle(100);
	}

	/** The menu item showing that text. */
	static CCMenuItemLabel labelItem(String text) {
		for (CCMenuItemLabel item : findAll(CCMenuItemLabel.class))
			if (item.getLabel().getString().equals(text))
				return item;
		throw new AssertionError("no label " + text);
	}

	static ShadowSoundPool sounds() throws Exception {
		// Reads the engine's private SoundPool, so that its shadow can tell which sound resources
		// were played.
		return shadowOf((SoundPool) get(SoundEngine.sharedEngine(), "soundPool_"));
	}

	/** Launches, waits out the splash and taps Play: the game scene once its fade is over. */
	protected GameScreenLayer play() {
		toMainMenu();
		tap(button(Globals.curTheme.MainBtnPlayUp));
		// 1.2 s covers the fade into the game scene.
		idle(1200);
		return find(GameScreenLayer.class);
	}

	static int time() {
		return find(CCTimeScore.class).getTime();
	}

	static ArrayList<SelectedWord> words() throws Exception {
		return get(GameScreenLayer.class, "randomListWords");
	}

	static String[][] board() throws Exception {
		return get(GameScreenLayer.class, "char_array");
	}

	static CCMenuItemSprite letter(int row, int col) throws Exception {
		CCMenu letters = get(find(GameScreenLayer.class), "menuLettersItem");
		// The menu holds the 121 letter cells row by row, so (row, col) is child row * 11 + col;
		// e.g. (5, 8) is child 63.
		return (CCMenuItemSprite) letters.getChildren().get(row * 11 + col);
	}

	/** The cells {row, col} of the first and of the last letter of a word laid straight on the board. */
	static int[] ends(String word) throws Exception {
		// Tries every start cell in each of the eight directions and steps forward while the
		// letters match; the zero step is excluded by the loop condition. After a full match, r
		// and c are one step past the last letter, so subtracting the step gives its cell. For
		// example, CAT read to the right from (2, 3) gives {2, 3, 2, 5}. The result is null when
		// no placement exists.
		String[][] grid = board();
		for (int row = 0; row < 11; row++)
			for (int col = 0; col < 11; col++)
				for (int dr = -1; dr <= 1; dr++)
					for (int dc = -1; dc <= 1; dc++) {
						int r = row, c = col, i = 0;
						while (i < word.length() && r >= 0 && r < 11 && c >= 0 && c < 11 && (dr != 0 || dc != 0)
								&& grid[r][c].equals(String.valueOf(word.charAt(i)))) {
							i++;
							r += dr;
							c += dc;
						}
						if (i == word.length())
							return new int[] { row, col, r - dr, c - dc };
					}
		return null;
	}

	protected void findWord(SelectedWord word) throws Exception {
		int[] ends = ends(word.getWord());
		// Taps the first letter and then the last one, a pair the game accepts as a word.
		tap(letter(ends[0], ends[1]));
		tap(letter(ends[2], ends[3]));
	}

	protected void findAllWords() throws Exception {
		// Found words are skipped, because a word that is found again is refused and does not
		// count a second time.
		for (SelectedWord word : words())
			if (!word.getIsFounded())
				findWord(word);
	}
}
