/*
 * Shows a prompt over the 1024x768 design space with three choices for a saved game: continue,
 * start a new game, or cancel. Construction loads the themed sprites from Globals.curTheme, places
 * them and fades them in over 0.3 seconds. It also takes over the activity's Back handler so that
 * Back acts like cancel. Continue and new game report to the listener at once, but cancel first
 * fades everything out and reports only when the cancel button's fade sequence ends.
 * setOnCloseListener has to be called before any tap, because every callback calls the listener
 * directly.
 */
package com.belrivan.wordsearchfree;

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

public class SavedGameAlertScreen extends CCNode {
	
	
	/* class instances
	 * */
	private CCSprite Background;
	private CCSprite ScreenText;	
	private CCMenuItemSprite btnContinue;
	private CCMenuItemSprite btnNewGame;
	private CCMenuItemSprite btnCancel;
	private CCMenu menu;
	
	public SavedGameAlertScreen() {	
		LoadUIContent();
	}

	private void LoadUIContent () {
		
		// Replaces the shared current-screen marker that the activity checks before it restarts
		// the game timer or dispatches Back.
		Globals.nCurrentScreen = Globals.AlertScreen;
		
		/* create instances
		 * */
		Background = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.SaveGameScreen));
		ScreenText = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.SaveGameText));
		
		/* menu buttons
		 * */
		btnContinue = CCMenuItemSprite.item(CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.SaveGameBtnContinueUp)), CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.SaveGameBtnContinueDown)),this, "continueCallBack");
		btnNewGame = CCMenuItemSprite.item(CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.SaveGameBtnNewGameUp)), CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.SaveGameBtnNewGameDown)),this, "newgameCallBack");
		btnCancel = CCMenuItemSprite.item(CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.SaveGameBtnCancelUp)), CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.SaveGameBtnCancelDown)),this, "cancelCallBack");
		menu = CCMenu.menu(btnContinue, btnNewGame, btnCancel);
		
		/* Set position
		 * */
		Background.setPosition(CGPoint.ccp(512, 384));
		ScreenText.setPosition(CGPoint.ccp(512, 384));
		 
		btnContinue.setPosition(CGPoint.ccp(512, 400));
		btnNewGame.setPosition(CGPoint.ccp(512, 350));
		btnCancel.setPosition(CGPoint.ccp(512, 300));  
		// The menu sits at the origin, so its items' positions above act as coordinates in this
		// node.
		menu.setPosition(CGPoint.getZero());
		
		
		/* add childs
		 * */
		addChild(Background);
		addChild(ScreenText);
		addChild(menu);
		
		float animTime = 0.3f;
		/* fade everything in
		 * */
		Background.runAction(CCFadeIn.action(animTime));
		ScreenText.runAction(CCFadeIn.action(animTime));
		
		btnContinue.runAction(CCFadeIn.action(animTime));
		btnNewGame.runAction(CCFadeIn.action(animTime));
		btnCancel.runAction(CCFadeIn.action(animTime));
		   		
		
		/* Back button cancels the dialog
		 * */
		UltimateWordSearchActivity.setOnBackListener(new UltimateWordSearchActivity.OnBackListener() {
			
			@Override
			public void OnBack() {
				cancelCallBack(null);
			}
		});
	}
	
	
	
	/* menu buttons callback
	 * */
	public void continueCallBack (Object sender){
		ESMusicPlayer.clickSound();
		onClickListener.OnClick(OnClickEventResult.CONTINUE);
	}
	
	
	public void newgameCallBack (Object sender){
		ESMusicPlayer.clickSound();
		onClickListener.OnClick(OnClickEventResult.NEW_GAME);
	}
	
	
	public void cancelCallBack (Object sender){
		ESMusicPlayer.clickSound();
		
		float animTime = 0.3f;
		/* set alpha = 0
		 * */
		Background.runAction(CCFadeOut.action(animTime));
		ScreenText.runAction(CCFadeOut.action(animTime));
		
		btnContinue.runAction(CCFadeOut.action(animTime));
		btnNewGame.runAction(CCFadeOut.action(animTime));

		/* Notify the listener once the fade out ends
		 * */
		CCCallFuncN function = CCCallFuncN.action(this, "afterFadeOut");
		// Only the cancel button runs a sequence. The other fades start at the same moment and
		// last as long, so they have finished by the time the listener is told.
		CCSequence seq = CCSequence.actions(CCFadeOut.action(animTime), function);
		btnCancel.runAction(seq);
		
	}
	
	/**
	 * Called by name from the CCCallFuncN in cancelCallBack; the sender it receives is not used.
	 */
	public void afterFadeOut (Object sender) {
		onClickListener.OnClick(OnClickEventResult.CANCEL);
	}
	
	
	/* OnCloseListener
	 * */
	public interface OnClickListener {
		public void OnClick (int result);
	}
	
	/**
	 * Stays null until setOnCloseListener is called.
	 */
	private OnClickListener onClickListener;
	
	public void setOnCloseListener (OnClickListener eventListener) {
		onClickListener = eventListener;
	}
	
	
	
}
