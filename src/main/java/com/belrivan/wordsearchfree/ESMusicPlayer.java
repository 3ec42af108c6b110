/*
 * Plays short sound effects through the cocos2d SoundEngine, only while Globals.bSounds is on.
 * Found-word effects cycle through five clips, while congratulations and clicks each use one fixed
 * clip.
 */
package com.belrivan.wordsearchfree;

import android.app.Activity;
import android.content.Context;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class ESMusicPlayer extends Activity {
	public static Context context = CCDirector.sharedDirector().getActivity();
	/**
	 * Index of the next found-word effect. It stays in 0..4 because it wraps after each use.
	 */
	private static int nfoundCounter = 0;
	private static int[] arraySoundFound = new int[] {R.raw.found1, R.raw.found2, R.raw.found3, 
														R.raw.found4, R.raw.found5};
	 
	public static void playSoundSelectedWord() {
		if (Globals.bSounds) {
			Context context = CCDirector.sharedDirector().getActivity();
			// Reads the clip, then advances the index: with the counter at 4 it plays found5,
			// bumps to 5 and wraps to 0.
			final int nSoundID = arraySoundFound[nfoundCounter];
			nfoundCounter++;
			if (nfoundCounter >= arraySoundFound.length) {
				nfoundCounter = 0;
			}
			
			// Each method preloads the effect by id and then plays it, using the activity taken
			// from the director at call time.
			SoundEngine.sharedEngine().preloadEffect(context, nSoundID);
			SoundEngine.sharedEngine().playEffect(context, nSoundID);
		}
	}
	
	public static void playCongratsSound() {
		if (Globals.bSounds) {
			Context context = CCDirector.sharedDirector().getActivity();

			final int nSoundID = R.raw.congrats;
			
			SoundEngine.sharedEngine().preloadEffect(context, nSoundID);
			SoundEngine.sharedEngine().playEffect(context, nSoundID);
		}
	}

	public static void clickSound() {
		if (Globals.bSounds) {
			Context context = CCDirector.sharedDirector().getActivity();
			
			final int nSoundID = R.raw.mouseclick;
			
			SoundEngine.sharedEngine().preloadEffect(context, nSoundID);
			SoundEngine.sharedEngine().playEffect(context, nSoundID);
		}
	}
}
