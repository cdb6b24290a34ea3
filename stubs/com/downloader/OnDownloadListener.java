// Stands in for PRDownloader's OnDownloadListener (see PRDownloader.java).
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
