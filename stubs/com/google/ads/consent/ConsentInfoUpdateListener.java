// Stand-in for the Google consent SDK's ConsentInfoUpdateListener: hears the answer to a consent status
// request.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
