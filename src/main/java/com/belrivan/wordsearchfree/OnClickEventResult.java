/*
 * Int codes a dialog passes to its click listener; the main menu's saved-game alert switches on
 * them.
 */
package com.belrivan.wordsearchfree;

class OnClickEventResult {
	final public static int OK = 1;
	final public static int CANCEL = 2;
	final public static int CONTINUE = 3;
	final public static int NEW_GAME = 4;
}
