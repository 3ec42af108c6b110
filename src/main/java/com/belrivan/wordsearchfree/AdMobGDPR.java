package com.belrivan.wordsearchfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.net.MalformedURLException;
import java.net.URL;

import org.cocos2d.nodes.CCDirector;

/**
 * GDPR consent and the interstitial ad of the Google store build. The ad requests follow the stored
 * consent: non-personalised ads when the user chose them.
 */
class AdMobGDPR {
	private static InterstitialAd interstitialAd;
	private static ConsentForm consentForm;

	public static void init() {
		Activity activity = CCDirector.sharedDirector().getActivity();
		// The answer is only logged; the status it stores is read later by showConsentForm and
		// loadAd.
		ConsentInformation.getInstance(activity).requestConsentInfoUpdate(
				new String[] { activity.getString(R.string.admob_publisher_id) },
				new ConsentInfoUpdateListener() {
					public void onConsentInfoUpdated(ConsentStatus consentStatus) {
						Log.v("AdMobGDPR", "Consent status: " + consentStatus);
					}

					public void onFailedToUpdateConsentInfo(String reason) {
						Log.v("AdMobGDPR", "Consent status unknown: " + reason);
					}
				});

		// Built once here, so init must run before showAd or loadAd, or interstitialAd is null.
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(activity.getString(R.string.admob_interstitial_id));
		loadAd();
	}

	/**
	 * Shows the consent form only while consent is unknown and the user may be in the EEA.
	 */
	public static void showConsentForm() {
		ConsentInformation consentInformation = ConsentInformation.getInstance(CCDirector.sharedDirector().getActivity());
		if (consentInformation.getConsentStatus() == ConsentStatus.UNKNOWN
				&& consentInformation.isRequestLocationInEeaOrUnknown())
			loadAndShowConsentForm();
	}

	public static void loadAndShowConsentForm() {
		final Activity activity = CCDirector.sharedDirector().getActivity();
		// The form is a dialog, so it is built on the UI thread.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				URL privacyUrl = null;
				try {
					privacyUrl = new URL(activity.getString(R.string.privacy_policy_url));
				} catch (MalformedURLException e) {
					// A malformed privacy URL is logged and the form is built with null in its
					// place.
					Log.e("AdMobGDPR", e.toString());
				}
				consentForm = new ConsentForm.Builder(activity, privacyUrl)
						.withListener(new ConsentFormListener() {
							@Override
							public void onConsentFormLoaded() {
								// The form loads only after the field below is assigned, so
								// consentForm is set here.
								consentForm.show();
							}

							@Override
							public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
								// Stored first, so the loadAd that follows sees the new choice.
								ConsentInformation.getInstance(activity).setConsentStatus(consentStatus);
								// The ad loaded before the choice is replaced by one that follows it.
								loadAd();
							}
						})
						.withPersonalizedAdsOption()
						.withNonPersonalizedAdsOption()
						.build();
				consentForm.load();
			}
		});
	}

	public static void privacyCallback() {
		Activity activity = CCDirector.sharedDirector().getActivity();
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(activity.getString(R.string.privacy_policy_url)));
		activity.startActivity(i);
	}

	/**
	 * Shows the interstitial when one is loaded and marks it for the Back handling of the activity,
	 * then loads the next one.
	 */
	public static void showAd() {
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
			public void run() {
				// With no ad loaded nothing is shown, and a load starts either way.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
					Globals.bScreenAd = true;
				}
				loadAd();
			}
		});
	}

	private static void loadAd() {
		Bundle extras = new Bundle();
		if (ConsentInformation.getInstance(CCDirector.sharedDirector().getActivity()).getConsentStatus() == ConsentStatus.NON_PERSONALIZED)
			extras.putString("npa", "1");
		interstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
	}
}
