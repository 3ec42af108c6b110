/*
 * Drives the main menu: the themed buttons and the pulsing play button, the text links that appear
 * later, About opened and closed two ways, the outside links and the consent form, and the buttons
 * each store build shows. Each link is checked by reading the next started activity from the
 * Robolectric shadow.
 */
package com.belrivan.wordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.cocos2d.menus.CCMenuItemSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2, 12, 13 and 14: the main menu, About, the links and consent, and the store variants. */
public class MainMenuTest extends GameTest {
	/**
	 * Each call consumes one started intent and asserts it is a view intent. With none pending,
	 * the Robolectric shadow returns null and the call fails.
	 */
	String nextUrl() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void menuShowsThemedButtonsPulsingPlayAndLaterTheLinks() throws Exception {
		toMainMenu();
		ESThemes theme = Globals.curTheme;
		for (String path : new String[] { theme.MainBtnOptionsUp, theme.MainBtnAboutUp, theme.MainBtnTwitter, theme.MainBtnFacebook })
			button(path);
		CCMenuItemSprite play = button("themes/Soup/M_playUp.png");
		float scale = play.getScaleX();
		// Two scale readings 300 apart must differ, which shows the play button is animating.
		idle(300);
		assertNotEquals(scale, play.getScaleX(), 0.001);

		assertFalse(labelItem("Privacy Policy").getVisible());
		// The links start hidden. A real 3.5 second sleep, then a short idle, brings both into
		// view.
		Thread.sleep(3500);
		idle(10);
		assertTrue(labelItem("Privacy Policy").getVisible());
		assertTrue(labelItem("Consent").getVisible());
	}

	@Test
	public void aboutOpensAndClosesByButtonAndByBack() throws Exception {
		toMainMenu();
		// Pass 0 closes with the close button and pass 1 with the back key. Both must remove the
		// About layer and re-enable play, which About disables while shown.
		for (int way = 0; way < 2; way++) {
			tap(button(Globals.curTheme.MainBtnAboutUp));
			assertEquals(Globals.CreditsScreen, Globals.nCurrentScreen);
			assertFalse(button(Globals.curTheme.MainBtnPlayUp).isEnabled());
			if (way == 0)
				tap(button(Globals.curTheme.CloseBtnUp));
			else
				activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			idle(300);
			assertNull(find(AboutLayer.class));
			assertEquals(Globals.MainScreen, Globals.nCurrentScreen);
			assertTrue(button(Globals.curTheme.MainBtnPlayUp).isEnabled());
		}
	}

	@Test
	public void linksOpenTheirPagesAndConsentIsAskedUntilChosen() throws Exception {
		toMainMenu();
		// The consent form is already up when the menu appears. Choosing personalised ads stores
		// that status.
		AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(form.isShowing());
		form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
		assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(activity).getConsentStatus());

		tap(button(Globals.curTheme.MainBtnTwitter));
		assertEquals("http://twitter.com/#!/acmegames", nextUrl());
		tap(button(Globals.curTheme.MainBtnFacebook));
		assertEquals("http://www.facebook.com/AcmeGames", nextUrl());
		Thread.sleep(3500);
		idle(10);
		tap(labelItem("Privacy Policy"));
		assertEquals(activity.getString(R.string.privacy_policy_url), nextUrl());
		tap(labelItem("Consent"));
		AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotEquals(form, again);
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(10);
		assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(activity).getConsentStatus());
		// With non-personalised consent stored, the ad request carries the npa extra, so the stub
		// ad's button text starts with Non-personalised ad.
		AdMobGDPR.showAd();
		idle(10);
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(((Button) FinishTest.find(ad.getWindow().getDecorView(), Button.class)).getText().toString()
				.startsWith("Non-personalised ad"));

		// After a fresh process the choice persists, so no new dialog opens and the latest dialog
		// is still the ad.
		freshProcess();
		toMainMenu();
		assertEquals(ad, ShadowDialog.getLatestDialog());
	}

	@Test
	public void eachStoreShowsItsButtonsOpeningItsPages() throws Exception {
		String amazon = "http://www.amazon.com/gp/mas/dl/android?p=com.belrivan.wordsearch";
		Store.CurrentStore = Store.AMAZON;
		toMainMenu();
		// Under this store both the full-version and more-games buttons open the same listing, the
		// latter with showAll=1 appended.
		tap(button("M_getFullUp.png"));
		assertEquals(amazon, nextUrl());
		tap(button("cmensenasoftGamesUp.png"));
		assertEquals(amazon + "&showAll=1", nextUrl());

		freshProcess();
		Store.CurrentStore = Store.BARNESNOBLE;
		toMainMenu();
		// This store shows no more-games button: no attached sprite item carries that texture.
		assertTrue(findAll(CCMenuItemSprite.class).stream().noneMatch(i -> i.getParent() != null
				&& texture(i.getNormalImage()).equals("cmensenasoftGamesUp.png")));
		tap(button("M_getFullUp.png"));
		// Here the full-version button starts a store-specific action with the product's EAN extra
		// instead of a web link.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.bn.sdk.shop.details", intent.getAction());
		assertEquals("2940043905864", intent.getStringExtra("product_details_ean"));

		freshProcess();
		Store.CurrentStore = Store.SAMSUNG;
		toMainMenu();
		tap(button("cmensenasoftGamesUp.png"));
		assertEquals("http://www.acmegames.example/", nextUrl());
	}
}
