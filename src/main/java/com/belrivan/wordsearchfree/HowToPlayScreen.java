/*
 * Shows the theme's how-to-play panel as a node. The constructor builds a background, a text
 * sprite and a close button from Globals.curTheme, fades them in, and routes the device back
 * action to the same close path. Closing fades everything out, then afterFadeCallBack detaches the
 * node and notifies the listener registered with setOnCloseListener.
 */
package com.belrivan.wordsearchfree;

import android.util.Log;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;

public class HowToPlayScreen extends CCNode{
	
	public interface OnCloseListener { 
		public void OnClose(); 
	} 
	
    private CCSprite background;
    private CCSprite  text;
    private CCMenuItemSprite btnClose;
    private CCMenu menu;
	private OnCloseListener onCloseListener;


	public HowToPlayScreen() {
		
		// Marks help as the active screen before any asset is loaded.
		Globals.nCurrentScreen = Globals.HelpScreen;
		
		//Add Background to the screen
		background = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.HowToPlayBackground));
		
		text = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.HowToPlayText));

		
		btnClose = CCMenuItemSprite.item(
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.CloseBtnUp)),
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.CloseBtnDown)),
				this, "closeCallBack");
		
		
		// Positions are set only for the two known themes; any other nCurTheme leaves them unset
		// here.
		switch (Globals.nCurTheme) {
			case ESThemes.SOUP_YELLOW:
				background.setPosition(CGPoint.ccp(575, 384));
				text.setPosition(CGPoint.ccp(575, 384));
				btnClose.setPosition(CGPoint.ccp(925, 615));
			break;
			
			case ESThemes.NEWS_PAPER:
				background.setPosition(CGPoint.ccp(560, 384));
				text.setPosition(CGPoint.ccp(560, 384));
				btnClose.setPosition(CGPoint.ccp(935, 630));

			break;

		
		}
		
		this.addChild(background, 12);
		this.addChild(text, 12);

		menu = CCMenu.menu(btnClose);
		// A zero menu origin makes the button's position act in this node's coordinates, matching
		// the sprites.
		menu.setPosition(CGPoint.getZero());
		
		this.addChild(menu, 12);

		float duration = 0.2f;
		background.runAction(CCFadeIn.action(duration));
		text.runAction(CCFadeIn.action(duration));
		btnClose.runAction(CCFadeIn.action(duration));

		// Registers a back handler that behaves like tapping close, passing a null sender.
		UltimateWordSearchActivity.setOnBackListener(new UltimateWordSearchActivity.OnBackListener() {
			@Override
			
			public void OnBack() {
				closeCallBack(null);
			}
		});


	}
	public void closeCallBack(Object sender) {
    	ESMusicPlayer.clickSound();

    	try {

			// Disabled first, so a second tap during the fade cannot start another close.
			btnClose.setIsEnabled(false);
			
			float duration = 0.2f;
			background.runAction(CCFadeOut.action(duration));

			text.runAction(CCFadeOut.action(duration));
			
			btnClose.runAction(CCFadeOut.action(duration));
			
			// The sequence on btnClose calls afterFadeCallBack once its 0.2 second fade completes,
			// so removal happens only after the fade-out.
			CCCallFuncN action = CCCallFuncN.action(this, "afterFadeCallBack");
			btnClose.runAction(CCSequence.actions(CCFadeOut.action(duration), action));

		} catch (Exception ex) {
			Log.v("GameScreen", "Error While close: " + ex.getMessage());
		}

	}	
	
	public void afterFadeCallBack(Object sender) {

		try {
			// Children are removed first; then this node leaves its parent with cleanup.
			removeAllChildren(true);
			removeFromParentAndCleanup(true);
			// The listener must be set before the fade ends. If it is null, the call throws, and
			// the catch only logs the error.
			onCloseListener.OnClose();
			
		} catch (Exception ex) {

			Log.v("GameScreen", "Error While close: " + ex.getMessage());
		}

	}
	
	public void setOnCloseListener(final OnCloseListener eventListener) {
		onCloseListener = eventListener;

	}
}
