/*
 * Picks the question text and both button images from the current theme by Kind, testing 1 first
 * and then 2, and fades background, text and buttons in over 0.3 s. A no answer can come from the
 * button or from Back, through the listener registered with the activity. It disables both
 * buttons, fades the four sprites out and reports CANCEL from afterFadeOut once the no button's
 * fade ends. A yes answer reports OK on the same touch, with no fade and no disabling.
 * setOnCloseListener must be called before either answer.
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

/**
 * Yes or no question over the game: kind 1 asks to leave the game (Let me out / Keep playing), kind 2
 * to start a new board and kind 3 to go to the next category (Yes please / No I'm fine). The owner
 * hears OnClickEventResult.OK for yes, at once, and CANCEL for no, after the fade out.
 */
public class AlertScreen extends CCNode {

	public interface OnClickListener {
		public void OnClick(int EventResult);
	}

	private CCSprite background;
	private CCSprite text;
	private CCMenuItemSprite btnYes;
	private CCMenuItemSprite btnNo;
	private CCMenu menu;
	private OnClickListener onClickListener;

	public AlertScreen(int Kind) {

		Globals.nCurrentScreen = Globals.AlertScreen;

		background = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.AlertScreen));
		// Any Kind other than 1 or 2 falls through to the next-category text, so kind 3 and, for
		// example, kind 0 show the same question.
		text = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(
				Kind == 1 ? Globals.curTheme.AlertExitScreen
						: Kind == 2 ? Globals.curTheme.AlertNextScreen : Globals.curTheme.AlertNextCategoryScreen));
		btnYes = CCMenuItemSprite.item(
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(
						Kind == 1 ? Globals.curTheme.AlertBtnLetMeOutUp : Globals.curTheme.AlertBtnYesPlease)),
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(
						Kind == 1 ? Globals.curTheme.AlertBtnLetMeOutDown : Globals.curTheme.AlertBtnYesPleaseDown)),
				this, "yesCallBack");
		btnNo = CCMenuItemSprite.item(
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(
						Kind == 1 ? Globals.curTheme.AlertBtnKeepPlayingUp : Globals.curTheme.AlertBtnNoImFineUp)),
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(
						Kind == 1 ? Globals.curTheme.AlertBtnKeepPlayingDown : Globals.curTheme.AlertBtnNoImFineDown)),
				this, "noCallBack");

		background.setPosition(CGPoint.ccp(512, 384));
		text.setPosition(CGPoint.ccp(512, 384));
		// The buttons sit 100 points either side of the shared centre x of 512, below the text.
		btnYes.setPosition(CGPoint.ccp(412, 320));
		btnNo.setPosition(CGPoint.ccp(612, 320));

		menu = CCMenu.menu(btnYes, btnNo);
		// At the origin, the menu does not offset the buttons' own positions.
		menu.setPosition(CGPoint.getZero());

		addChild(background);
		addChild(text);
		addChild(menu);

		float animTime = 0.3f;
		background.runAction(CCFadeIn.action(animTime));
		text.runAction(CCFadeIn.action(animTime));
		btnYes.runAction(CCFadeIn.action(animTime));
		btnNo.runAction(CCFadeIn.action(animTime));

		// Back answers no.
		UltimateWordSearchActivity.setOnBackListener(new UltimateWordSearchActivity.OnBackListener() {
			@Override
			public void OnBack() {
				noCallBack(null);
			}
		});
	}

	/**
	 * Yes neither disables the buttons nor fades anything, so OK reaches the listener while the
	 * screen is still fully shown.
	 */
	public void yesCallBack(Object sender) {
		ESMusicPlayer.clickSound();
		onClickListener.OnClick(OnClickEventResult.OK);
	}

	public void noCallBack(Object sender) {
		ESMusicPlayer.clickSound();

		// Disabled first so a second tap during the fade cannot answer again.
		btnYes.setIsEnabled(false);
		btnNo.setIsEnabled(false);

		float animTime = 0.3f;
		background.runAction(CCFadeOut.action(animTime));
		text.runAction(CCFadeOut.action(animTime));
		btnYes.runAction(CCFadeOut.action(animTime));

		// The fades are all 0.3 s, so the one callback chained to the no button's fade comes once
		// everything has faded.
		CCCallFuncN function = CCCallFuncN.action(this, "afterFadeOut");
		btnNo.runAction(CCSequence.actions(CCFadeOut.action(animTime), function));
	}

	public void afterFadeOut(Object sender) {
		// Throws if no listener was set.
		onClickListener.OnClick(OnClickEventResult.CANCEL);
	}

	public void setOnCloseListener(OnClickListener eventListener) {
		onClickListener = eventListener;
	}
}
