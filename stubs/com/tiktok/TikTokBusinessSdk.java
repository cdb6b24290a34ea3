// Stand-in for the TikTok Business SDK (not served): nothing is tracked; initialisation reports
// success to the callback.
package com.tiktok;

import android.content.Context;

public class TikTokBusinessSdk {
    public interface TTInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static class TTConfig {
        public TTConfig(Context context, String appSecret) {
        }

        public TTConfig setAppId(String appId) {
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            return this;
        }
    }

    public static void initializeSdk(TTConfig config, TTInitCallback callback) {
        callback.success();
    }

    public static void startTrack() {
    }
}
