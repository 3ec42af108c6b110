package com.belrivan.wordsearchfree;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.ccColor3B;

/**
 * Balloon shown while a letter is held, with that letter in it.
 */
public class CCLetterPointer extends CCNode {

	private CCSprite globe;
	private CCLabel lblLetter;

	public CCLetterPointer(String Letter, int Size) {
		// The balloon image points down, at a letter below it.
		globe = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("LetterPointer.png"));
		// Size is the font size; both children sit at the node's origin, so the letter lies on the
		// balloon.
		lblLetter = CCLabel.makeLabel(Letter, "Arial", Size);
		lblLetter.setColor(ccColor3B.ccBLACK);
		addChild(globe);
		addChild(lblLetter);
	}

	public void setLetter(String Letter) {
		lblLetter.setString(Letter);
	}

	/**
	 * Below the letter (true) the balloon is flipped to point up at it; above it (false) it points
	 * down.
	 */
	public void locateGlobe(boolean Below) {
		// Scale -1 mirrors only the balloon image; the label stays upright.
		globe.setScaleY(Below ? -1 : 1);
	}
}
