// Stand-in for the AppLovin SDK's privacy settings: the served AppLovin SDK (13.x) lacks
// setIsAgeRestrictedUser, and no AppLovin ad is ever requested here, so the settings have no effect.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean value, Context context) {
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
    }

    public static void setDoNotSell(boolean value, Context context) {
    }
}
