// Stand-in for the Vungle ads SDK (not served): its helper that runs code on the main thread.
package com.vungle.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }
}
