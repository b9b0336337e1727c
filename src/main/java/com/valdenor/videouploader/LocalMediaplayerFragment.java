/*
 * Plays one local video in a fragment, with a cancelable loading dialog until the media is ready.
 * initialize builds the VideoView that onCreateView returns, so it must run first; it also wires
 * the controller and the prepared, error and completion listeners, each dismissing the dialog. The
 * position travels under the key "Position" through the saved-state bundle: stored on save and
 * pause, read back on resume, and used by onPrepared to choose play or pause.
 */
package com.valdenor.videouploader;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import com.valdenor.videouploader.util.LocalVideoData;
import com.valdenor.videouploader.util.Utils;

public class LocalMediaplayerFragment extends Fragment {
    private VideoView myVideoView;
    private ProgressDialog progressDialog;
    private MediaController mediaControls  ;
    /**
     * Playback offset in milliseconds; 0 means play from the start once prepared, any other value
     * means seek there and stay paused.
     */
    private int position = 0;
    private Context context;
    /**
     * Bundle received in onCreateView, kept so onPause can write the position into it and onResume
     * can read it back; null on a first launch.
     */
    private Bundle savedInstanceState;
    public LocalMediaplayerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // Returns the view built by initialize, so this is null if initialize has not been called
        // yet.
        return myVideoView;
    }

    public void initialize(LocalVideoData data, Context context) {
        this.context = context;

        myVideoView = new VideoView(context);
        if (mediaControls == null) {
            // create an object of media controller
            mediaControls = new MediaController(this.context);
        }
        // Dismisses a dialog left from an earlier initialize call before it is replaced, so it
        // does not stay on screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this.context);

        // set title
        progressDialog.setTitle(data.getTitle());

        // set message
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(true);
        // show progress dialog
        progressDialog.show();
        myVideoView.setMediaController(mediaControls);

        myVideoView.setVideoURI(data.getFileUri());
        myVideoView.requestFocus();
        myVideoView.setOnPreparedListener( new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                progressDialog.dismiss();

                // Example: position 0 seeks to the start and plays; position 15000 seeks to 15
                // seconds and waits paused.
                myVideoView.seekTo(position);
                if (position == 0) {
                    myVideoView.start();
                } else {
                    myVideoView.pause();
                }



            }
        });
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                progressDialog.dismiss();

                Utils.logAndShowError(getActivity(), "", "Error occured when playing media.");
                // Returning true tells the VideoView the error is handled, so the completion
                // listener is not called as well.
                return true;
            }

        });
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                progressDialog.dismiss();
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // A recreated fragment gets this bundle in onCreateView and resumes from the position.
        if (myVideoView != null) {
            outState.putInt("Position", myVideoView.getCurrentPosition());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // On a first launch, when onCreateView got no saved state, no position is stored: the video
        // is only paused, and onResume starts it again.
        if (savedInstanceState != null &&  myVideoView != null)
        {
            savedInstanceState.putInt("Position", myVideoView.getCurrentPosition());
            myVideoView.pause();
        } else if (myVideoView != null) {
            myVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (savedInstanceState != null && myVideoView != null)
        {
            // getInt yields 0 when no position was stored under the key.
            position = savedInstanceState.getInt("Position");
            myVideoView.seekTo(position);
        } else if (myVideoView != null) {
            myVideoView.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses the dialog so it is not left showing over a destroyed fragment.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
