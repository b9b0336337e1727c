package com.valdenor.videouploader;

import android.app.Activity;
import android.app.FragmentManager;
import android.net.Uri;
import android.os.Bundle;

import com.valdenor.videouploader.util.LocalVideoData;

/**
 * Opens a local video handed in by a VIEW intent and plays it in a LocalMediaplayerFragment.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();

        FragmentManager fragmentManager = getFragmentManager();
        LocalMediaplayerFragment fragment =
                (LocalMediaplayerFragment) fragmentManager.findFragmentById(android.R.id.content);
        if (fragment == null) {
            fragment = new LocalMediaplayerFragment();
            fragmentManager.beginTransaction().add(android.R.id.content, fragment).commit();
        }
        // The fragment's view is built here, so this runs before its onCreateView.
        fragment.initialize(new LocalVideoData(uri.getLastPathSegment(), uri), this);
    }
}
