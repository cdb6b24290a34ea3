// Stand-in for the Facebook Audience Network mediation adapter of Google Mobile Ads: only the
// extras bundle an ad request carries for it.
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public class FacebookAdapter {
    static final String KEY_NATIVE_AD_CHOICES_ICON_EXPANDABLE = "nativeAdChoicesIconExpandable";

    public static class FacebookExtrasBundleBuilder {
        private boolean nativeAdChoicesIconExpandable = true;

        public FacebookExtrasBundleBuilder setNativeAdChoicesIconExpandable(boolean expandable) {
            nativeAdChoicesIconExpandable = expandable;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putBoolean(KEY_NATIVE_AD_CHOICES_ICON_EXPANDABLE, nativeAdChoicesIconExpandable);
            return bundle;
        }
    }
}
