package mobi.belmevex.easygerman.google.admob;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads SDK once, from AnalyticsApp.onCreate, after the WebView directory is set (the
 * SDK may create a WebView).
 */
public final class AdsInitializer {
    public static void initialize() {
        MobileAds.initialize(AnalyticsApp.Companion.getInstance());
    }
}
