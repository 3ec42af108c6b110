/*
 * Builds the about overlay from the current theme's background, text and close button images, then
 * fades all three in over 0.2 s. A close can come from the button or from Back, through the
 * listener this constructor registers with the activity. Either way it plays the click, disables
 * the button and fades everything out. Only the button's fade is chained to afterFadeCallBack,
 * which then calls the OnCloseListener, so setOnCloseListener must have been called before any
 * close reaches it.
 */
package com.belrivan.wordsearchfree;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;

/**
 * About overlay that fades in, and on close fades out and notifies its OnCloseListener, which
 * removes it.
 */
public class AboutLayer extends CCLayer {

	public interface OnCloseListener {
		public void OnClose();
	}

	private CCSprite background;
	private CCSprite text;
	private CCMenuItemSprite btnClose;
	private CCMenu menu;
	private OnCloseListener onCloseListener;

	public AboutLayer() {

		Globals.nCurrentScreen = Globals.CreditsScreen;

		background = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.AboutBackground));
		text = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.AboutText));
		btnClose = CCMenuItemSprite.item(
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.CloseBtnUp)),
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.CloseBtnDown)),
				this, "closeCallBack");

		// Background and text share one centre point, so the text lies over the background; the
		// close button is placed up and to the right of that point.
		background.setPosition(CGPoint.ccp(512, 384));
		text.setPosition(CGPoint.ccp(512, 384));
		btnClose.setPosition(CGPoint.ccp(800, 600));

		addChild(background);
		addChild(text);

		menu = CCMenu.menu(btnClose);
		// The menu is put at the origin so the button's (800, 600) counts in layer coordinates
		// instead of being offset by the menu's own position.
		menu.setPosition(CGPoint.getZero());
		addChild(menu);

		float duration = 0.2f;
		background.runAction(CCFadeIn.action(duration));
		text.runAction(CCFadeIn.action(duration));
		btnClose.runAction(CCFadeIn.action(duration));

		// Back closes this screen the same way as the close button.
		UltimateWordSearchActivity.setOnBackListener(new UltimateWordSearchActivity.OnBackListener() {
			@Override
			public void OnBack() {
				// closeCallBack never reads sender, so null is enough here.
				closeCallBack(null);
			}
		});
	}

	public void closeCallBack(Object sender) {
		ESMusicPlayer.clickSound();

		// Disabling comes first so that a second tap on the button during the fade cannot start
		// the fade and the callback again.
		btnClose.setIsEnabled(false);

		float duration = 0.2f;
		background.runAction(CCFadeOut.action(duration));
		text.runAction(CCFadeOut.action(duration));

		// All three fades last 0.2 s, so chaining the callback to the button's fade alone still
		// runs it once the whole overlay has faded.
		CCCallFuncN action = CCCallFuncN.action(this, "afterFadeCallBack");
		btnClose.runAction(CCSequence.actions(CCFadeOut.action(duration), action));
	}

	public void afterFadeCallBack(Object sender) {
		// Throws if no listener was set, so the owner must call setOnCloseListener right after
		// building the layer.
		onCloseListener.OnClose();
	}

	public void setOnCloseListener(OnCloseListener eventListener) {
		onCloseListener = eventListener;
	}
}
