/*
 * Process-wide mutable state shared through static fields: screen ids, audio and display flags,
 * and the current theme code with its loaded ESThemes. Two methods persist the audio flags to
 * SharedPreferences. Other classes read and write these fields directly; ESMusicPlayer checks
 * bSounds before playing, and HowToPlayScreen sets nCurrentScreen and reads curTheme.
 */
package com.belrivan.wordsearchfree;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2d.nodes.CCDirector;

class Globals {
	/**
	 * Screen ids stored in nCurrentScreen, which starts at 0 and so matches none of them.
	 */
	public static final int MainScreen = 1;
	public static final int OptionsScreen = 2;
	public static final int AlertScreen = 3;
	public static final int GameScreen = 4;
	public static final int HelpScreen = 5;
	public static final int PauseScreen = 6;
	public static final int CreditsScreen = 7;
	public static final int WinScreen = 8;


	public static boolean bSoupTheme = false;
	public static boolean bXmassTheme = false;
	public static boolean bNewsPaperTheme = false;
	

	public static boolean bGameScreenShowed = false;
	public static boolean bPlaySongResume = false;

	public static boolean bMusic = true;
	public static boolean bSounds = true;
	public static boolean bSoudsPlayed = false;

	public static boolean bClock = true;

	public static int nCurrentScreen = 0;
	
	public static int timesOnStart = 0;

	public static boolean bTouch = true;
	
	public static int nCurTheme = ESThemes.SOUP_YELLOW;
	
	/**
	 * Built once, when the class initializes, from the starting nCurTheme. Assigning nCurTheme
	 * later does not rebuild it, so both must be updated together.
	 */
	public static ESThemes curTheme = new ESThemes(nCurTheme);
	
	public static boolean fromLockScreen = false;

	public static boolean SilentMode = false;

	public static boolean EndTransition = true;

	public static int Category = 0;

	public static boolean bScreenAd = false;


	/**
	 * Writes only the music flag to the "WordSearch" preferences in private mode. commit()
	 * writes synchronously on the calling thread.
	 */
	public static void saveMusicState() {
		SharedPreferences settings = CCDirector.theApp.getSharedPreferences("WordSearch", Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("Music", Globals.bMusic);
		
		editor.commit();
	}
	
	/**
	 * Same pattern as saveMusicState, but it writes bSounds under the key "Sounds" in the same
	 * preferences file and leaves the Music entry as it was.
	 */
	public static void saveSoundState() {
		SharedPreferences settings = CCDirector.theApp.getSharedPreferences("WordSearch", Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("Sounds", Globals.bSounds);
		
		editor.commit();
	}
}
