// Stands in for PRDownloader (com.mindorks.android:prdownloader, not served): downloads a URL into
// a folder through the app's one HTTP client and reports on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import network.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;

public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, new File(dirPath, fileName));
    }

    public static final class DownloadRequestBuilder {
        private final String url;
        private final File file;

        DownloadRequestBuilder(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public DownloadRequestBuilder build() {
            return this;
        }

        /**
         * Returns no download id and offers no progress, pause or cancel, all of which
         * PRDownloader has. A failure deletes the partial file and reports an Error that carries
         * no details.
         */
        public void start(OnDownloadListener listener) {
            new Thread(() -> {
                Error error = null;
                try (Response response = HttpClientHolder.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        in.transferTo(out);
                    }
                } catch (IOException | RuntimeException e) {
                    file.delete();
                    error = new Error();
                }
                Error result = error;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (result == null) listener.onDownloadComplete();
                    else listener.onError(result);
                });
            }).start();
        }
    }
}
