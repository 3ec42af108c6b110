// Stand-in for the Google consent SDK's ConsentForm: a plain Android dialog offering the ads options
// it was built with, which reports the choice to its listener.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;

public class ConsentForm {
    private final Builder builder_;

    private ConsentForm(Builder builder) {
        builder_ = builder;
    }

    public static class Builder {
        private final Context context_;
        private ConsentFormListener listener_;
        private boolean personalized_, nonPersonalized_;

        /**
         * The privacy URL is ignored in this stub, unlike the consent SDK, whose form links to it.
         */
        public Builder(Context context, URL privacyUrl) {
            context_ = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            listener_ = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized_ = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized_ = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }

    public void load() {
        // This stub reports the form loaded at once, with no web load and no error path, unlike
        // the SDK.
        builder_.listener_.onConsentFormLoaded();
    }

    public void show() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder_.context_).setTitle("Your choice of ads")
                .setCancelable(false);
        if (builder_.personalized_)
            dialog.setPositiveButton("Personalised ads", choice(ConsentStatus.PERSONALIZED));
        if (builder_.nonPersonalized_)
            dialog.setNegativeButton("Non-personalised ads", choice(ConsentStatus.NON_PERSONALIZED));
        dialog.show();
    }

    private DialogInterface.OnClickListener choice(final ConsentStatus status) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder_.listener_.onConsentFormClosed(status, false);
            }
        };
    }
}
