// Stand-in for the Google Mobile Ads SDK's InterstitialAd: it loads without a network and shows as a
// plain full-screen dialog that the user closes, saying whether the request asked for non-personalised
// ads (the "npa" extra of AdMobAdapter).
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.ads.mediation.admob.AdMobAdapter;

public class InterstitialAd {
    private final Context context_;
    private String adUnitId_;
    private AdRequest request_;

    public InterstitialAd(Context context) {
        context_ = context;
    }

    public void setAdUnitId(String adUnitId) {
        adUnitId_ = adUnitId;
    }

    public void loadAd(AdRequest request) {
        request_ = request;
    }

    public boolean isLoaded() {
        // Loaded as soon as loadAd is called, where the SDK loads over the network.
        return request_ != null;
    }

    public void show() {
        Bundle extras = request_.getNetworkExtrasBundle(AdMobAdapter.class);
        boolean nonPersonalized = extras != null && "1".equals(extras.getString("npa"));
        request_ = null;
        final Dialog dialog = new Dialog(context_, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Button close = new Button(context_);
        close.setText((nonPersonalized ? "Non-personalised ad " : "Ad ") + adUnitId_ + " - Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(close);
        dialog.show();
    }
}
