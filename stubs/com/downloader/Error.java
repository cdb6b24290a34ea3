// Stands in for PRDownloader's Error (see PRDownloader.java).
package com.downloader;

public class Error {
}
