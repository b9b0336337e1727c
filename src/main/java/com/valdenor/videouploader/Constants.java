/*
 * Holds shared constants: a video file-name prefix, a default keyword with its length limit, a
 * playlist identifier, the MediaStore authority, a storage label and preference keys.
 */
package com.valdenor.videouploader;

import android.provider.MediaStore;

public class Constants {
    public static final String PREFIX_VID = "VID_";
    public static final String DEFAULT_KEYWORD = "ytdl";
    public static final int MAX_KEYWORD_LENGTH = 30;
    public static final String UPLOAD_PLAYLIST = "PLMiQV7EBmXrOnt6i6-sqWZv1lUc4zsraP";

    /**
     * These fields are not final, so any code can reassign them.
     */
    public static String AUTHORITY = MediaStore.AUTHORITY;
    public static String INTERNAL_STORAGE = "Internal Storage";

    public static String PREF_KEY = "PREF_KEY";
    public static String PREF_LAST_UPLOAD_TIME = "PREF_LAST_UPLOAD_TIME";
    public static final String SYNC_ACCOUNT_TYPE = "com.valdenor.videouploder";
}
