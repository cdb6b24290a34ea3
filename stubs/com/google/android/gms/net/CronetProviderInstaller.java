// Stand-in for Google Play services' Cronet provider installer: the provider comes from Google
// Play services, which this machine does not have, so it is never installed and installing does
// nothing (the app ignores the result and keeps using OkHttp).
package com.google.android.gms.net;

import android.content.Context;

public class CronetProviderInstaller {
    public static boolean isInstalled() {
        return false;
    }

    public static void installProvider(Context context) {
    }
}
