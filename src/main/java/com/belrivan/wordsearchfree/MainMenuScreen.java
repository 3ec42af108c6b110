/*
 * Builds the main menu layer. loadScreen creates the themed buttons from Globals.curTheme, places
 * them at fixed layer coordinates and puts them in one CCMenu, with each item naming its callback
 * method by string. The About and Options panels work as modal overlays: opening one disables the
 * buttons through enableButtons, and its close listener enables them again. Shared state lives in
 * Globals (nCurrentScreen, EndTransition), while Store flags decide which optional buttons and
 * store links appear. A saved game brings up an alert overlay at load, and on the Google store the
 * privacy and consent labels appear after a timer.
 */
package com.belrivan.wordsearchfree;

import android.content.Intent;
import android.net.Uri;

import com.google.ads.consent.ConsentInformation;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.particlesystem.CCParticleSmoke;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class MainMenuScreen extends CCLayer{
	private CCSprite mainMenuBackGround;
	private CCMenuItemImage mainMenuBtnPlay;
	private CCMenuItemImage mainMenuBtnOptions;
	private CCMenuItemImage mainMenuBtnAbout;
	private CCMenuItemImage mainMenuBtnMoreGames;
	private CCMenuItemImage mainMenuBtnFacebook;
	private CCMenuItemImage mainMenuBtnTwitter;
	private CCMenuItemImage mainMenuBtnGetFullVersion;
	private CCMenu mainMenu;
	/**
	 * Both labels start hidden; only callLinksConsent's delayed task makes them visible.
	 */
	private CCMenuItemLabel lblPrivacy;
	private CCMenuItemLabel lblConsent;


	/**
	 * Non-null only while the About overlay is attached, so aboutCallBack and optionsCallBack use
	 * it as the "is open" test.
	 */
	private AboutLayer aboutScreen;
	/**
	 * Non-null only while the Options overlay is attached, the same way as aboutScreen.
	 */
	private OptionsScreen optionsScreen;
	
	/**
	 * Sets the globals before building children, so the saved-game listener and callbacks see the
	 * main screen as current from the start.
	 */
	protected MainMenuScreen() {
		Globals.nCurrentScreen = Globals.MainScreen;
		Globals.bGameScreenShowed = false;
		loadScreen();
	}
	
	/**
	 * Also called again from the theme-change listener, so every sprite and menu item is rebuilt
	 * from whatever Globals.curTheme holds at that moment.
	 */
	private void loadScreen() {
		// On the first call the fields are still null, so removeChildrens throws and its catch
		// ignores that; on a theme reload it drops the old sprites and menu first.
		removeChildrens();
		mainMenuBackGround = CCSprite.sprite(Globals.curTheme.MainBackGround);
		// The string must match a public method on this class that takes one Object argument,
		// because the menu item calls it by name when tapped.
		mainMenuBtnPlay = CCMenuItemImage.item(Globals.curTheme.MainBtnPlayUp, Globals.curTheme.MainBtnPlayDown, this, "playCallBack");
		mainMenuBtnOptions = CCMenuItemImage.item(Globals.curTheme.MainBtnOptionsUp, Globals.curTheme.MainBtnOptionsDown, this, "optionsCallBack");
		mainMenuBtnAbout = CCMenuItemImage.item(Globals.curTheme.MainBtnAboutUp, Globals.curTheme.MainBtnAboutDown, this, "aboutCallBack");
		mainMenuBtnMoreGames = CCMenuItemImage.item(Globals.curTheme.MainBtnMoreGamesUp, Globals.curTheme.MainBtnMoreGamesDown, this, "moreGamesCallBack");
		// Twitter and Facebook pass the same image for both states, so they show no pressed look.
		mainMenuBtnTwitter = CCMenuItemImage.item(Globals.curTheme.MainBtnTwitter, Globals.curTheme.MainBtnTwitter, this, "twitterCallBack");
		mainMenuBtnFacebook = CCMenuItemImage.item(Globals.curTheme.MainBtnFacebook, Globals.curTheme.MainBtnFacebook, this, "facebookCallBack");
		// These image names are fixed rather than taken from the theme, so a theme change leaves
		// this button's look unchanged.
		mainMenuBtnGetFullVersion = CCMenuItemImage.item("M_getFullUp.png","M_getFullDown.png", this, "getFullVersionCallBack");		
		
		// The background is centred at 512,384, and the other items sit at absolute points
		// measured from the bottom-left, so y=730 is near the top edge.
		mainMenuBackGround.setPosition(CGPoint.ccp(512, 384));
		mainMenuBtnPlay.setPosition(CGPoint.ccp(244, 100));
		mainMenuBtnOptions.setPosition(CGPoint.ccp(512, 100));
		mainMenuBtnAbout.setPosition(CGPoint.ccp(780, 100));
		mainMenuBtnMoreGames.setPosition(CGPoint.ccp(512, 50));
		mainMenuBtnGetFullVersion.setPosition(CGPoint.ccp(150,260));
		
		mainMenuBtnTwitter.setPosition(CGPoint.ccp(50,730));
		mainMenuBtnFacebook.setPosition(CGPoint.ccp(100,730));
		mainMenuBtnTwitter.setScale(1.4f);
		mainMenuBtnFacebook.setScale(1.4f);

		// Label that contais the Privacy Policy title
		lblPrivacy = CCMenuItemLabel.item("Privacy Policy", this, "privacyCallback");
		lblPrivacy.setLabel(CCLabel.makeLabel("Privacy Policy", "Helvetica", 20));
		lblPrivacy.setColor(ccColor3B.ccc3(0, 0, 205));
		// Both labels start at 512,20 and callLinksConsent later moves them apart when it shows
		// both.
		lblPrivacy.setPosition(512, 20f);
		lblPrivacy.setVisible(false);

		// Label that contains Consent title
		lblConsent = CCMenuItemLabel.item("Consent", this, "callGDPR");
		lblConsent.setLabel(CCLabel.makeLabel("Consent", "Helvetica", 20));
		lblConsent.setColor(ccColor3B.ccc3(0,0,205));
		lblConsent.setPosition(512,20);
		lblConsent.setVisible(false);

		// Get Full Version and More Games are not in this list; they are created and positioned
		// anyway, because enableButtons sets them whether or not they were added below.
		mainMenu = CCMenu.menu(mainMenuBtnPlay,
            mainMenuBtnOptions,
            mainMenuBtnAbout,
            mainMenuBtnTwitter,
            mainMenuBtnFacebook,
            lblPrivacy,
            lblConsent);

		// Verifica si la version es gratis para dejar el boton Get Full Version
		if (Store.btnGetFull) mainMenu.addChild(mainMenuBtnGetFullVersion);
		// Verifica si estan activos los otros juegos.
		if (Store.btnMoreESGames) mainMenu.addChild(mainMenuBtnMoreGames);
		
		// With the menu at the origin, each item's position acts directly as a layer coordinate.
		mainMenu.setPosition(CGPoint.ccp(0,0));
		
		//Add children to MainLayer
		addChild(mainMenuBackGround, 0);
		// Z-order 1 draws the menu above the background at 0.
		addChild(mainMenu, 1);
		
		// Play pulses forever: 0.5 s down to 0.99 scale, then 0.5 s up to 1.2, a one-second cycle.
		mainMenuBtnPlay.runAction(CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(0.5f, 0.99f), CCScaleTo.action(0.5f, 1.2f))));
		
		if(Globals.bSounds && Globals.bSoudsPlayed == false) {
			Globals.bSoudsPlayed = true;
		}
		
		setIsTouchEnabled(true);
		
		// On the main menu the Back key ends the whole process instead of going to another screen.
		UltimateWordSearchActivity.setOnBackListener(new UltimateWordSearchActivity.OnBackListener() {
			@Override
			public void OnBack() {

				System.runFinalizersOnExit(true);
				System.exit(0);
				
			}
		});

		// When a saved game exists, the menu is locked and an alert decides the next step. Every
		// result removes the alert first.
		if(SaveGame.AreGameSaved()) {
			enableButtons(false);
			final SavedGameAlertScreen savegameScreen = new SavedGameAlertScreen();
			savegameScreen.setOnCloseListener(new SavedGameAlertScreen.OnClickListener() {
				@Override
				public void OnClick(int EventResult) {
					switch(EventResult) {
					case OnClickEventResult.OK:
						savegameScreen.removeFromParentAndCleanup(true);
						enableButtons(true);
						Globals.nCurrentScreen = Globals.MainScreen;
						break;
					// CANCEL and any unknown code act the same as OK: the buttons are enabled
					// again and the main screen is marked current.
					case OnClickEventResult.CANCEL:
					default:
						savegameScreen.removeFromParentAndCleanup(true);
						enableButtons(true);
						Globals.nCurrentScreen = Globals.MainScreen;
						break;
					case OnClickEventResult.CONTINUE:
						savegameScreen.removeFromParentAndCleanup(true);
						// The buttons stay disabled here because the whole scene is replaced.
						UltimateWordSearchActivity.replaceSceneFade(GameScreenLayer.scene());
						break;
					case OnClickEventResult.NEW_GAME:
						savegameScreen.removeFromParentAndCleanup(true);
						// The saved data is cleared before GameScreenLayer.scene() runs, so the
						// new game scene is built after the save is gone.
						SaveGame.clearDB();
						UltimateWordSearchActivity.replaceSceneFade(GameScreenLayer.scene());
						break;
					}
				}
			});
			addChild(savegameScreen);
		}
		// Runs last, so the labels it reveals already exist.
		callLinksConsent();
	}
	
	// Remove layers and childrens
	private void removeChildrens() {
		try {
			mainMenuBackGround.removeFromParentAndCleanup(true);
			mainMenuBtnPlay.removeFromParentAndCleanup(true);
			mainMenuBtnOptions.removeFromParentAndCleanup(true);
			mainMenuBtnAbout.removeFromParentAndCleanup(true);
			mainMenu.removeFromParentAndCleanup(true);
		}
		catch(Exception e) {
			
		}
	}

	/**
	 * Sets EndTransition once the fade-in finishes; on the Google store the consent form is
	 * requested every time this menu finishes entering.
	 */
	@Override
	public void onEnterTransitionDidFinish() {
		super.onEnterTransitionDidFinish();
		Globals.EndTransition = true;

		// Check GDPR
		if(Store.CurrentStore == Store.GOOGLE)
			AdMobGDPR.showConsentForm();
	}

	/**
	 * Takes the scene from the activity and adds a freshly built layer, so each call runs the full
	 * constructor and loadScreen.
	 */
	public static CCScene scene(){
		CCScene scene = UltimateWordSearchActivity.getScene();
		CCLayer layer = new MainMenuScreen();
		scene.addChild(layer);
		return scene;
	}

	// Shows the privacy and consent links after a delay
	private void callLinksConsent() {
		// On other stores no timer is started, so the privacy and consent labels stay hidden.
		if (Store.CurrentStore == Store.GOOGLE) {
			final Timer myTimerConsent = new Timer();
			myTimerConsent.schedule(new TimerTask() {
				@Override
				public void run() {
					// This runs on the Timer thread, so the labels are changed on the GL thread.
					CCDirector.sharedDirector().getOpenGLView().queueEvent(new Runnable() {
						@Override
						public void run() {
							ConsentInformation consentInformation = ConsentInformation.getInstance(CCDirector.sharedDirector().getActivity());
							// EEA or unknown location shows both labels, 60 points either side of
							// centre (452 and 572); otherwise only the privacy label shows, at
							// 512.
							if (consentInformation.isRequestLocationInEeaOrUnknown()){
								lblConsent.setPosition(572f,20);
								lblPrivacy.setPosition(452,20);
								lblConsent.setVisible(true);
								lblPrivacy.setVisible(true);
							} else {
								lblPrivacy.setPosition(512,20);
								lblPrivacy.setVisible(true);
							}
						}
					});
					// A one-shot task, so it cancels its timer, whose thread then ends.
					myTimerConsent.cancel();
				}
			}, 3000);

		}

	}

	public void privacyCallback(Object sender) {
		AdMobGDPR.privacyCallback();
	}

	public void callGDPR(Object sender) {
		AdMobGDPR.loadAndShowConsentForm();
	}

	/**
	 * Goes straight to the game scene; any saved game was already handled by the alert in
	 * loadScreen.
	 */
	public void playCallBack(Object sender) {
		
		// Play click sound
		ESMusicPlayer.clickSound();

		UltimateWordSearchActivity.replaceSceneFade(GameScreenLayer.scene());
	}
	
	/**
	 * Opens the full-version page for the current store. A store with no case here, such as
	 * SAMSUNG, gets only the click sound.
	 */
	public void getFullVersionCallBack(Object sender) {
		ESMusicPlayer.clickSound();
		Intent i = new Intent();
		switch (Store.CurrentStore) {
			case Store.GOOGLE:
				i.setAction(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://details?id=com.belrivan.wordsearch")); 
				CCDirector.sharedDirector().getActivity().startActivity(i);
				
				break;
			case Store.AMAZON:
				i.setAction(Intent.ACTION_VIEW); 
				i.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.belrivan.wordsearch")); 
				CCDirector.sharedDirector().getActivity().startActivity(i);
				break;
			case Store.BARNESNOBLE:
				// Barnes & Noble is reached through its own shop action carrying a product EAN
				// extra rather than a URL.
				i.setAction("com.bn.sdk.shop.details");
				i.putExtra("product_details_ean", "2940043905864");
				CCDirector.sharedDirector().getActivity().startActivity(i);
				break;
		}
	}
	
	/**
	 * Buttons are disabled first and only the About close listener enables them again, so the two
	 * panels never stay open together.
	 */
	public void aboutCallBack(Object sender) {
		// Play click sound
		ESMusicPlayer.clickSound();
		enableButtons(false);
		
		// Close options screen if is opened.
		if(optionsScreen != null) {
			optionsScreen.removeAllChildren(true);
			optionsScreen.removeFromParentAndCleanup(true);
			optionsScreen = null;
			Globals.nCurrentScreen = Globals.MainScreen;
		}
		
		// Verify if is opened the about screen
		if(aboutScreen == null) {
			aboutScreen = new AboutLayer();
			aboutScreen.setAnchorPoint(0.5f, 0.5f);
			aboutScreen.setPosition(CGPoint.ccp(0,0));
			aboutScreen.setOnCloseListener(new AboutLayer.OnCloseListener() {
				@Override
				public void OnClose() {
					aboutScreen.removeAllChildren(true);
					aboutScreen.removeFromParentAndCleanup(true);
					aboutScreen = null;
					Globals.nCurrentScreen = Globals.MainScreen;
					enableButtons(true);
				}
			});
			addChild(aboutScreen, 7);
		}
	}
	
	/**
	 * Mirrors aboutCallBack: any open About panel is removed before Options opens at z-order 7.
	 */
	public void optionsCallBack(Object sender) {
		// Play click sound
		ESMusicPlayer.clickSound();
		enableButtons(false);
		
		// Close about screen if is opened.
		if(aboutScreen != null) {
			aboutScreen.removeAllChildren(true);
			aboutScreen.removeFromParentAndCleanup(true);
			aboutScreen = null;
		}
		
		// Verify if is opened the options screen
		if(optionsScreen == null) {
			optionsScreen = new OptionsScreen();
			optionsScreen.setAnchorPoint(0.5f, 0.5f);
			optionsScreen.setPosition(CGPoint.ccp(0,0));
			optionsScreen.setOnCloseListener(new OptionsScreen.OnCloseListener() {
				@Override
				public void OnClose() {
					optionsScreen.removeAllChildren(true);
					optionsScreen.removeFromParentAndCleanup(true);
					optionsScreen = null;
					Globals.nCurrentScreen = Globals.MainScreen;
					enableButtons(true);
				}
			});
			// loadScreen builds new, enabled buttons while the Options panel stays attached, so
			// they are disabled again right away to keep the panel modal.
			optionsScreen.setOnChangeThemeListener(new OptionsScreen.OnChangeThemeListener() {
				@Override
				public void OnChangeTheme() {
					loadScreen();
					enableButtons(false);
				}
			});
			addChild(optionsScreen, 7);
		}
	}	
	
	/**
	 * Opens the publisher's listing for the current store; unlike getFullVersionCallBack, this one
	 * also handles SAMSUNG.
	 */
	public void moreGamesCallBack(Object sender) {
		ESMusicPlayer.clickSound();
		Intent i = new Intent();
		switch (Store.CurrentStore) {
			case Store.GOOGLE:
				i.setAction(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://search?q=Acmegames&c=apps")); 
				CCDirector.sharedDirector().getActivity().startActivity(i);
			break;
			case Store.AMAZON:
				i.setAction(Intent.ACTION_VIEW); 
				i.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.belrivan.wordsearch&showAll=1")); 
				CCDirector.sharedDirector().getActivity().startActivity(i);
			break;
			case Store.BARNESNOBLE:
				i.setAction(Intent.ACTION_VIEW);
				i.setData(Uri.parse("http://www.barnesandnoble.com/s/acmegames?keyword=acmegames&store=allproducts"));
				CCDirector.sharedDirector().getActivity().startActivity(i);
			break;
			case Store.SAMSUNG:
				i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://www.acmegames.example/"));
				CCDirector.sharedDirector().getActivity().startActivity(i);
			break;
		}
	}	
	
	/**
	 * Opens the page through ACTION_VIEW, which lets the system choose a browser or app for the
	 * URL.
	 */
	public void facebookCallBack(Object sender) {
		ESMusicPlayer.clickSound();
		String url = "http://www.facebook.com/AcmeGames";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		CCDirector.sharedDirector().getActivity().startActivity(i);
	}
	public void twitterCallBack(Object sender) {
		ESMusicPlayer.clickSound();
		String url = "http://twitter.com/#!/acmegames";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		CCDirector.sharedDirector().getActivity().startActivity(i);
	}
	
	/**
	 * Its float delta-time signature fits a cocos2d scheduled selector; each call adds a
	 * self-removing smoke burst at the centre that emits for 1.5 s.
	 */
	public void particlefire(float dt) {
		CCParticleSmoke particle = (CCParticleSmoke) CCParticleSmoke.node();
		particle.setTexture(CCTextureCache.sharedTextureCache().addImage("twitter32.png"));
		particle.setPosition(CGPoint.ccp(512, 384));
		particle.setLife(10f);
		particle.setDuration(1.5f);
		particle.setSpeed(100f);
		particle.setAutoRemoveOnFinish(true);
		addChild(particle);
	}
	
	/**
	 * Sets all seven image buttons, including ones not added to the menu; the privacy and consent
	 * labels are left as they are, so they stay tappable while overlays are open.
	 */
	private void enableButtons(Boolean Active) {
		mainMenuBtnPlay.setIsEnabled(Active);
		mainMenuBtnOptions.setIsEnabled(Active);
		mainMenuBtnAbout.setIsEnabled(Active);
		mainMenuBtnMoreGames.setIsEnabled(Active);
		mainMenuBtnTwitter.setIsEnabled(Active);
		mainMenuBtnFacebook.setIsEnabled(Active);
		mainMenuBtnGetFullVersion.setIsEnabled(Active);
	}
}
