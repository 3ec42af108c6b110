/*
 * Checks that the game timer stays held from screen-off until the user-present broadcast, even
 * across an activity pause and resume, and that with music off the unlock clears the lock so a
 * later resume restarts the timer.
 */
package com.belrivan.wordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

/** Job 16: locking and unlocking the screen over the game. */
public class LockTest extends GameTest {
	@Test
	public void theTimerRestartsAfterTheUnlockAndNotOnResume() {
		play();
		find(CCTimeScore.class).setStateTimer(false);
		activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(10);
		controller.pause();
		controller.resume();
		int held = time();
		// A little over two seconds with no change shows that resume alone did not restart the
		// timer.
		idle(2100);
		assertEquals(held, time());

		activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		idle(2100);
		assertTrue(time() >= held + 2);
	}

	@Test
	public void withMusicOffAnUnlockClearsTheLockSoALaterResumeRestartsTheTimer() {
		play();
		Globals.bMusic = false;
		activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(10);
		controller.pause();
		controller.resume();
		activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		idle(10);
		find(CCTimeScore.class).setStateTimer(false);
		controller.pause();
		controller.resume();
		int held = time();
		idle(2100);
		assertTrue(time() >= held + 2);
	}
}
