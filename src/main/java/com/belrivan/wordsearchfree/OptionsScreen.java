/*
 * Shows an options overlay as a cocos2d node, with a sound toggle and a choice between two themes.
 * The constructor records this screen in Globals and calls loadScreen, which builds every sprite
 * from Globals.curTheme, lays it out for the current theme, fades it in and sends the hardware
 * back key to CloseCallBack. A theme button changes the global theme, notifies
 * onChangeThemeListener, saves the choice through SQLiteDB and then rebuilds the screen in place.
 * Closing fades everything out. Only the close button's fade then triggers afterFadeCallBack,
 * which removes the node and calls onCloseListener. Both listeners are used without null checks,
 * so they must be set before those callbacks can fire.
 */
package com.belrivan.wordsearchfree;

import android.util.Log;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;

public class OptionsScreen extends CCNode 
{
	private CCSprite optionsBackground;
	private CCSprite optionsText;
	private CCMenuItemSprite btnClose;
	private CCMenuItemSprite btnSoundOn;
	private CCMenuItemSprite btnSoundOff;
	private CCMenuItemSprite btnNewsPaperTheme;
	private CCMenuItemSprite btnSoupTheme;
	private CCMenu optionsMenu;
	/**
	 * Called from afterFadeCallBack once the close fade has finished and the node has been removed
	 * from its parent.
	 */
	private OnCloseListener onCloseListener;
	/**
	 * Called from ThemeCallBack after the new theme is in Globals and before this screen rebuilds
	 * itself.
	 */
	private OnChangeThemeListener onChangeThemeListener;
		
	public interface OnCloseListener
	{
		public void OnClose();
	}
	
	public interface OnChangeThemeListener
	{
		public void OnChangeTheme();
	}
	
	public OptionsScreen()
	{
		Globals.nCurrentScreen = Globals.OptionsScreen;
		loadScreen();
	}
	
	/**
	 * Runs from the constructor and again after each theme change. Every image path is read from
	 * Globals.curTheme at call time, so a rebuild picks up the new theme.
	 */
	private void loadScreen()
	{
		optionsBackground = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.OptionsBackground));
		optionsText = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.OptionsText));
		// The callback is named by a string that cocos2d resolves on this object at click time, so
		// the public method names must match these strings exactly.
		btnClose = CCMenuItemSprite.item
		(CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.CloseBtnUp)),
		 CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.CloseBtnDown)),
		 this, "CloseCallBack"); 
		optionsBackground.setPosition(CGPoint.ccp(512, 420));
		optionsText.setPosition(CGPoint.ccp(512, 420));
		
		// Both sound items use the same off/on images and the same callback. SoundCallBack tells
		// them apart by comparing the sender.
		btnSoundOn = CCMenuItemSprite.item
		(CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.OptionsBtnOff)),
		 CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.OptionsBtnOn)),
		 this, "SoundCallBack");
		 
		btnSoundOff = CCMenuItemSprite.item
		(CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.OptionsBtnOff)),
		 CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage(Globals.curTheme.OptionsBtnOn)),
		 this, "SoundCallBack");
		
		btnNewsPaperTheme = CCMenuItemSprite.item
		(CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("M_newsThemeBtnOff.png")),
		 CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("M_newsThemeBtnOn.png")),
		 this, "ThemeCallBack");
		
		btnSoupTheme = CCMenuItemSprite.item
		(CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("M_soupThemeBtnOff.png")),
		 CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("M_soupThemeBtnOn.png")),
		 this, "ThemeCallBack");
		
		btnNewsPaperTheme.setPosition(CGPoint.ccp(345, 335));
		btnSoupTheme.setPosition(CGPoint.ccp(345, 255));
		
		// btnSoundOff is not in the initial menu. Only the NEWS_PAPER branch adds it, so other
		// themes show a single sound toggle.
		optionsMenu = CCMenu.menu(btnClose, btnSoundOn,btnNewsPaperTheme, btnSoupTheme);
		switch( Globals.nCurTheme )
		{
		case ESThemes.NEWS_PAPER:
			// EnableButtonThemes, called right after this switch, resets and sets the same theme
			// images again, so the layout positions are what this switch really decides.
			btnNewsPaperTheme.setNormalImage(CCSprite.sprite("M_newsThemeBtnOn.png"));
			btnClose.setPosition(CGPoint.ccp(825,660));
			btnSoundOn.setPosition(CGPoint.ccp(575,505));
			btnSoundOff.setPosition(CGPoint.ccp(700,505));
			optionsMenu.addChild(btnSoundOff);
			break;
		case ESThemes.SOUP_YELLOW:
			btnSoupTheme.setNormalImage(CCSprite.sprite("M_soupThemeBtnOn.png"));
			btnClose.setPosition(CGPoint.ccp(815, 650));
			btnSoundOn.setPosition(CGPoint.ccp(580, 485));
			break;
		}
		EnableButtonThemes(Globals.nCurTheme);
		
						
		// With the menu at the origin, the item positions set above act as screen coordinates.
		optionsMenu.setPosition(CGPoint.zero());

		addChild(optionsBackground);
		addChild(optionsText);		
		// Z-order 20 keeps the menu drawn above the background and text sprites, which are added
		// at the default order.
		addChild(optionsMenu, 20);
		
		// Fade In actions
		float fadeInTime = 0.2f;
		optionsBackground.runAction(CCFadeIn.action(fadeInTime));
		optionsText.runAction(CCFadeIn.action(fadeInTime));
		btnClose.runAction(CCFadeIn.action(fadeInTime));
		btnSoundOn.runAction(CCFadeIn.action(fadeInTime));
		btnSoundOff.runAction(CCFadeIn.action(fadeInTime));
		btnNewsPaperTheme.runAction(CCFadeIn.action(fadeInTime));
		btnSoupTheme.runAction(CCFadeIn.action(fadeInTime));
		
		// Runs after the sound buttons exist and replaces their normal images so they match
		// Globals.bSounds.
		setAudio();
		
		// showListViews works with Android views, so it is posted to the activity's UI thread
		// rather than run on the cocos2d thread.
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() 
	    {
	        @Override
	        public void run() 
	        {
	        	UltimateWordSearchActivity.showListViews();
	        }
	    });
				
		// The back key goes through the same close path as the close button. CloseCallBack ignores
		// its sender, so passing null works.
		UltimateWordSearchActivity.setOnBackListener(new UltimateWordSearchActivity.OnBackListener(){

			@Override
			public void OnBack() 
			{
				CloseCallBack(null);
			}

		});
	}
	
	/**
	 * Any exception raised while removing children is swallowed, so a rebuild in ThemeCallBack
	 * carries on regardless.
	 */
	private void removeChildrens()
	{
		try
		{
			this.removeAllChildren(true);
		}
		catch(Exception ex)
		{
		}
	}
	
	// Change Theme
	public void ThemeCallBack(Object sender)
	{
		ESMusicPlayer.clickSound();
		
		if(sender.equals(btnNewsPaperTheme))
			Globals.nCurTheme = ESThemes.NEWS_PAPER;
		else if(sender.equals(btnSoupTheme))
			Globals.nCurTheme = ESThemes.SOUP_YELLOW;
		
		Globals.curTheme = new ESThemes(Globals.nCurTheme);
		
		// Change Game Screen Theme
		onChangeThemeListener.OnChangeTheme();
		
		SQLiteDB.setCurrentTheme(Globals.nCurTheme);
		removeChildrens();
		// The rebuild also registers a new back listener and posts showListViews again.
		loadScreen();
	}
	
	/**
	 * A theme value outside the two cases leaves both buttons showing their off images.
	 */
	public void EnableButtonThemes( int CurTheme )
	{
		// Show all theme buttons as off, then mark the current one
		btnNewsPaperTheme.setNormalImage(CCSprite.sprite("M_newsThemeBtnOff.png"));
		btnSoupTheme.setNormalImage(CCSprite.sprite("M_soupThemeBtnOff.png"));
		switch(CurTheme)
		{
		case ESThemes.NEWS_PAPER:
			btnNewsPaperTheme.setNormalImage(CCSprite.sprite("M_newsThemeBtnOn.png"));
			break;
		case ESThemes.SOUP_YELLOW:
			btnSoupTheme.setNormalImage(CCSprite.sprite("M_soupThemeBtnOn.png"));
			break;
		}
	}
	
	/**
	 * In NEWS_PAPER the two buttons act as a radio pair. For example, pressing btnSoundOn while
	 * sound is already on changes nothing. In other themes, btnSoundOn alone flips the state: with
	 * bSounds true, a press shows the off image and sets bSounds false. The state is saved after
	 * every press, even when nothing changed.
	 */
	public void SoundCallBack(Object sender)
	{
		ESMusicPlayer.clickSound();
		if( Globals.nCurTheme == ESThemes.NEWS_PAPER )
		{
			if( sender.equals(btnSoundOn) && !Globals.bSounds)
			{
				btnSoundOn.setNormalImage(CCSprite.sprite(Globals.curTheme.OptionsBtnOn));
				btnSoundOff.setNormalImage(CCSprite.sprite(Globals.curTheme.OptionsBtnOff));
				Globals.bSounds = true;
			}
			else if( sender.equals(btnSoundOff) && Globals.bSounds)
			{
				btnSoundOn.setNormalImage(CCSprite.sprite(Globals.curTheme.OptionsBtnOff));
				btnSoundOff.setNormalImage(CCSprite.sprite(Globals.curTheme.OptionsBtnOn));
				Globals.bSounds = false;
			}
		}
		else 
		{
			if( sender.equals(btnSoundOn))
			{
				if( Globals.bSounds )
				{
					btnSoundOn.setNormalImage(CCSprite.sprite(Globals.curTheme.OptionsBtnOff));
				}
				else
				{
					btnSoundOn.setNormalImage(CCSprite.sprite(Globals.curTheme.OptionsBtnOn));
				}
				Globals.bSounds = Globals.bSounds ? false : true;
			}
		}
		Globals.saveSoundState();
	}
	
	/**
	 * Mirrors SoundCallBack's image choices so a freshly built screen shows the stored
	 * Globals.bSounds state.
	 */
	private void setAudio()
	{
		if( Globals.nCurTheme == ESThemes.NEWS_PAPER )
		{
			if( Globals.bSounds )
			{
				btnSoundOn.setNormalImage(CCSprite.sprite(Globals.curTheme.OptionsBtnOn));
				btnSoundOff.setNormalImage(CCSprite.sprite(Globals.curTheme.OptionsBtnOff));
			}
			else
			{
				btnSoundOn.setNormalImage(CCSprite.sprite(Globals.curTheme.OptionsBtnOff));
				btnSoundOff.setNormalImage(CCSprite.sprite(Globals.curTheme.OptionsBtnOn));
			}
		}
		else 
		{
			if( Globals.bSounds )
			{
				btnSoundOn.setNormalImage(CCSprite.sprite(Globals.curTheme.OptionsBtnOn));				
			}
			else
			{
				btnSoundOn.setNormalImage(CCSprite.sprite(Globals.curTheme.OptionsBtnOff));				
			}
		}
	}
	
	/**
	 * Every element fades over 0.2 seconds, but only btnClose chains afterFadeCallBack, so the
	 * node is removed once, after that fade ends. hideOptions is posted to the UI thread straight
	 * away, without waiting for the fade.
	 */
	public void CloseCallBack(Object sender)
	{
		ESMusicPlayer.clickSound();
		
		float fadeAnimationTime = 0.2f;
		try 
		{
			optionsBackground.runAction(CCFadeOut.action(fadeAnimationTime));
			optionsText.runAction(CCFadeOut.action(fadeAnimationTime));
			btnSoundOn.runAction(CCFadeOut.action(fadeAnimationTime));
			btnSoundOff.runAction(CCFadeOut.action(fadeAnimationTime));
			btnNewsPaperTheme.runAction(CCFadeOut.action(fadeAnimationTime));
			btnSoupTheme.runAction(CCFadeOut.action(fadeAnimationTime));
			
			CCCallFuncN afterFadeAction = CCCallFuncN.action(this, "afterFadeCallBack");
			btnClose.runAction(CCSequence.actions(CCFadeOut.action(fadeAnimationTime),afterFadeAction));
			
			CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() 
			{
		        @Override
		        public void run() 
		        {
		        	UltimateWordSearchActivity.hideOptions();
		        }
		    });

		} 
		catch (Exception ex) 
		{
			Log.v("GameScreen", "Error While close: " + ex.getMessage());
		}
	}
	
	/**
	 * Cleanup-removes the children, then detaches this node from its parent, before notifying the
	 * listener. Any exception, including one from the listener, is only logged.
	 */
	public void afterFadeCallBack(Object sender)
	{
		try 
		{			
			this.removeAllChildren(true);
			removeFromParentAndCleanup(true);
			onCloseListener.OnClose();
		} 
		catch (Exception ex) 
		{
			Log.v("GameScreen", "Error While close: " + ex.getMessage());
		}
	}
	
	public void setOnCloseListener(OnCloseListener eventListener)
	{
		this.onCloseListener = eventListener;
	}
	
	public void setOnChangeThemeListener(OnChangeThemeListener eventListener)
	{
		this.onChangeThemeListener = eventListener;
	}
	
}
