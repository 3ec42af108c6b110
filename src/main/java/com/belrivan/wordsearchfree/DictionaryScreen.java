/*
 * Shows a modal panel for looking up one word: a background, a title, the word in a blue label,
 * one Continue button and five dictionary buttons, all faded in over 0.3 s, with
 * Globals.nCurrentScreen set to AlertScreen. The five dictionary buttons share dictionaryCallBack,
 * which picks a URL by comparing the sender with each button field and opens it through an
 * ACTION_VIEW intent on the director's activity. Continue and the back key both run
 * ContinueCallBack. It fades everything out and, when the Continue button's fade ends, removes the
 * node and reports CONTINUE to the listener from setOnCloseListener.
 */
package com.belrivan.wordsearchfree;

import android.content.Intent;
import android.net.Uri;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class DictionaryScreen extends CCNode {

	private CCSprite Background, DictionaryText;

	private CCMenu menu;

	private CCMenuItemSprite btnOxford, btnDictionary, btnFreeDictionary,
			btnMerriam, btnContinue, btnWikipedia;
	private String strWordToFind;
	private CCLabel lblWordToFind;
	private OnClickListener onClickListener;

	public interface OnClickListener {
		public void OnClick(int index);
	}

	public DictionaryScreen(String WordToFind) {
		strWordToFind = WordToFind;
		loadUIContent();
	}

	private void loadUIContent() {

		// Marks an alert as the current screen as soon as the panel is built.
		Globals.nCurrentScreen = Globals.AlertScreen;
		Background = CCSprite.sprite(CCTextureCache.sharedTextureCache()
				.addImage(Globals.curTheme.LookUpBackground));
		
		DictionaryText = CCSprite.sprite(CCTextureCache.sharedTextureCache()
				.addImage(Globals.curTheme.LookUpText));
		btnContinue = CCMenuItemSprite.item(CCSprite
				.sprite(CCTextureCache.sharedTextureCache().addImage(
						Globals.curTheme.SaveGameBtnContinueUp)), CCSprite
				.sprite(CCTextureCache.sharedTextureCache().addImage(
						Globals.curTheme.SaveGameBtnContinueDown)), this,
				"ContinueCallBack");
		btnOxford = CCMenuItemSprite.item(
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(
						"M_askOxfordDicBtnUp.png")),
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(
						"M_askOxfordDicBtnDown.png")), this,
				"dictionaryCallBack");
		btnDictionary = CCMenuItemSprite.item(CCSprite
				.sprite(CCTextureCache.sharedTextureCache().addImage(
						"M_dictionaryCOMbtnUp.png")), CCSprite
				.sprite(CCTextureCache.sharedTextureCache().addImage(
						"M_dictionaryCOMbtnDown.png")), this,
				"dictionaryCallBack");
		btnFreeDictionary = CCMenuItemSprite.item(CCSprite
				.sprite(CCTextureCache.sharedTextureCache().addImage(
						"M_freeDicbtnUp.png")), CCSprite
				.sprite(CCTextureCache.sharedTextureCache().addImage(
						"M_freeDicbtnDown.png")), this, "dictionaryCallBack");
		btnMerriam = CCMenuItemSprite.item(
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(
						"M_merriamwDicbtnUp.png")),
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(
						"M_merriamwDicbtnDown.png")), this,
				"dictionaryCallBack");
		btnWikipedia = CCMenuItemSprite.item(
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(
						"M_wikiDicbtnUp.png")),
				CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(
						"M_wikiDicbtnDown.png")), this, "dictionaryCallBack");

		// Every button must be in this menu to receive taps; the menu's children are the items the
		// callbacks compare against.
		menu = CCMenu.menu(btnContinue, btnOxford, btnDictionary,
				btnFreeDictionary, btnMerriam, btnWikipedia);

		Background.setPosition(CGPoint.ccp(512, 384));
		DictionaryText.setPosition(CGPoint.ccp(512, 600));
		try {
			lblWordToFind = CCLabel.makeLabel(strWordToFind, "Arial", 25);
			lblWordToFind.setColor(ccColor3B.ccBLUE);
			lblWordToFind.setPosition(CGPoint.ccp(512, 500));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The newspaper theme centres the title on the background instead of placing it near the
		// top.
		if (Globals.nCurTheme==ESThemes.NEWS_PAPER)
			DictionaryText.setPosition(CGPoint.ccp(512, 384));
		btnOxford.setPosition(CGPoint.ccp(312, 400));
		btnDictionary.setPosition(CGPoint.ccp(312, 330));
		btnFreeDictionary.setPosition(CGPoint.ccp(712, 400));
		btnMerriam.setPosition(CGPoint.ccp(712, 330));
		btnWikipedia.setPosition(CGPoint.ccp(512, 260));
		btnContinue.setPosition(CGPoint.ccp(512, 180));
		// With the menu at the origin, the button positions above are the panel's own screen
		// coordinates.
		menu.setPosition(CGPoint.getZero());

		this.addChild(Background);
		this.addChild(DictionaryText);
		this.addChild(lblWordToFind);
		this.addChild(menu);
		float animTime = 0.3f;
		Background.runAction(CCFadeIn.action(animTime));
		DictionaryText.runAction(CCFadeIn.action(animTime));
		lblWordToFind.runAction(CCFadeIn.action(animTime));
		btnOxford.runAction(CCFadeIn.action(animTime));
		btnDictionary.runAction(CCFadeIn.action(animTime));
		btnFreeDictionary.runAction(CCFadeIn.action(animTime));
		btnMerriam.runAction(CCFadeIn.action(animTime));
		btnWikipedia.runAction(CCFadeIn.action(animTime));
		btnContinue.runAction(CCFadeIn.action(animTime));
		
		// The back key is routed to the same close path as the Continue button.
		UltimateWordSearchActivity.setOnBackListener(new UltimateWordSearchActivity.OnBackListener() {
			
			@Override
			public void OnBack() {
				ContinueCallBack(null);
			}
		});
	}

	public void ContinueCallBack(Object sender) {

		ESMusicPlayer.clickSound();
		float animTime = 0.3f;
		Background.runAction(CCFadeOut.action(animTime));
		DictionaryText.runAction(CCFadeOut.action(animTime));
		lblWordToFind.runAction(CCFadeOut.action(animTime));
		btnOxford.runAction(CCFadeOut.action(animTime));
		btnDictionary.runAction(CCFadeOut.action(animTime));
		btnFreeDictionary.runAction(CCFadeOut.action(animTime));
		btnMerriam.runAction(CCFadeOut.action(animTime));
		btnWikipedia.runAction(CCFadeOut.action(animTime));

		CCCallFuncN function = CCCallFuncN.action(this, "afterFadeOut");
		// Only the Continue button's fade carries the callback; every fade lasts 0.3 s, so all
		// finish together before removal.
		CCSequence seq = CCSequence.actions(CCFadeOut.action(animTime),
				function);

		btnContinue.runAction(seq);

	}

	public void afterFadeOut(Object sender) {
		// The node is detached before the listener runs, so the listener sees the panel already
		// gone.
		this.removeFromParentAndCleanup(true);
		onClickListener.OnClick(OnClickEventResult.CONTINUE);

	}

	public void dictionaryCallBack(Object sender) {

		ESMusicPlayer.clickSound();
		Intent i = new Intent();
		i.setAction(Intent.ACTION_VIEW);
		// Wikipedia is the fallback URL. The word is trimmed and lowercased, so " Apple " becomes
		// "apple".
		String url = "http://en.wikipedia.org/wiki/"
				+ strWordToFind.trim().toLowerCase();

		// The sender is the tapped menu item itself, so equality against each field tells which
		// button was pressed.
		if (sender.equals(btnOxford))
			url = "http://www.askoxford.com/concise_oed/"
					+ strWordToFind.trim().toLowerCase();
		else if (sender.equals(btnDictionary))
			url = "http://dictionary.reference.com/browse/"
					+ strWordToFind.trim().toLowerCase();
		else if (sender.equals(btnFreeDictionary))
			url = "http://www.freedictionary.org/?Query="
					+ strWordToFind.trim().toLowerCase();
		else if (sender.equals(btnMerriam))
			url = "http://www.merriam-webster.com/dictionary/"
					+ strWordToFind.trim().toLowerCase();
		else if (sender.equals(btnWikipedia))
			url = "http://en.wikipedia.org/wiki/"
					+ strWordToFind.trim().toLowerCase();

		i.setData(Uri.parse(url));
		// Starts the browser intent from the activity that hosts the cocos2d director.
		CCDirector.sharedDirector().getActivity().startActivity(i);


	}

	public void setOnCloseListener(OnClickListener eventListener) {

		onClickListener = eventListener;
	}

}
