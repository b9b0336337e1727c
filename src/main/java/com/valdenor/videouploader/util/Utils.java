package com.valdenor.videouploader.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class Utils {
    private static final String TAG = "VideoUploader";

    /**
     * Logs the error and shows it to the user in a dialog.
     */
    public static void logAndShowError(Activity activity, String title, String message) {
        Log.e(TAG, message);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
