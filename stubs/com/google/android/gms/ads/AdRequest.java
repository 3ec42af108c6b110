// Stand-in for the Google Mobile Ads SDK's AdRequest: an ad request with its extras per ad network.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras_;

    private AdRequest(Map<Class<?>, Bundle> networkExtras) {
        networkExtras_ = networkExtras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras_.get(adapterClass);
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras_ = new HashMap<Class<?>, Bundle>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            networkExtras_.put(adapterClass, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(networkExtras_);
        }
    }
}
