package com.valdenor.videouploader.util;

import android.net.Uri;

/**
 * One local video: its title and its file Uri.
 */
public class LocalVideoData {
    private final String title;
    private final Uri fileUri;

    public LocalVideoData(String title, Uri fileUri) {
        this.title = title;
        this.fileUri = fileUri;
    }

    public String getTitle() {
        return title;
    }

    public Uri getFileUri() {
        return fileUri;
    }
}
