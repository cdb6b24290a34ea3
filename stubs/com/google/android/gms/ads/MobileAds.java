// Stand-in for Google Mobile Ads (AdMob): SDK start-up. Nothing to start, since no ad is served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
