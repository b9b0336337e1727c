/*
 * Drives MainActivity under Robolectric with a VIEW intent for one local video and checks, through
 * the shadow of the VideoView in android.R.id.content, how playback behaves across preparation,
 * errors, pause and resume, and recreation. Each test starts a fresh activity with start(), finds
 * the view with videoView(), then fires the player callbacks by hand through the shadow.
 */
package com.valdenor.videouploader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String VIDEO = "file:///sdcard/DCIM/VID_20240101_120000.mp4";

    /**
     * setup() runs the activity through create, start and resume before any test inspects it.
     */
    private static ActivityController<MainActivity> start() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(VIDEO));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static VideoView videoView(ActivityController<MainActivity> controller) {
        return (VideoView) controller.get().getFragmentManager()
                .findFragmentById(android.R.id.content).getView();
    }

    @Test
    public void playsTheVideoOfTheIntentOnceItIsPrepared() {
        VideoView videoView = videoView(start());
        ShadowVideoView shadow = shadowOf(videoView);
        assertEquals(VIDEO, shadow.getVideoURIString());

        // Taken before onPrepared fires, the latest dialog is the loading dialog; its title is the
        // Uri's last path segment, as MainActivity passes it.
        ProgressDialog progressDialog = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(progressDialog.isShowing());
        assertEquals("VID_20240101_120000.mp4", shadowOf(progressDialog).getTitle().toString());
        assertEquals("Loading...", shadowOf(progressDialog).getMessage().toString());

        // Firing the prepared callback should close the loading dialog and start playback.
        shadow.getOnPreparedListener().onPrepared(null);
        assertFalse(progressDialog.isShowing());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    @Test
    public void pausesWithTheScreenOnAFirstLaunch() {
        ActivityController<MainActivity> controller = start();
        ShadowVideoView shadow = shadowOf(videoView(controller));
        shadow.getOnPreparedListener().onPrepared(null);

        // On a first launch, pausing the activity pauses the video and resuming starts it again.
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    @Test
    public void reportsAPlaybackError() {
        VideoView videoView = videoView(start());
        ProgressDialog progressDialog = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();

        // A true return marks the error handled; the loading dialog closes and a new alert carries
        // the message.
        assertTrue(shadowOf(videoView).getOnErrorListener().onError(null, 1, 0));
        assertFalse(progressDialog.isShowing());
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals("Error occured when playing media.", shadowOf(error).getMessage().toString());
    }

    @Test
    public void restoresThePositionAfterARecreation() {
        ActivityController<MainActivity> controller = start();
        VideoView videoView = videoView(controller);
        shadowOf(videoView).getOnPreparedListener().onPrepared(null);
        videoView.seekTo(42000);

        // recreate() rebuilds the activity, so a new VideoView is fetched; the 42000 position must
        // carry over even before preparation.
        controller.recreate();
        VideoView restored = videoView(controller);
        assertEquals(42000, restored.getCurrentPosition());
        shadowOf(restored).getOnPreparedListener().onPrepared(null);
        // Unlike a first launch, a recreated video stays paused once prepared.
        assertEquals(ShadowVideoView.PAUSE, shadowOf(restored).getCurrentVideoState());
        assertEquals(42000, restored.getCurrentPosition());

        // The 50000 position saved at pause wins over the later seek to 0 when resuming.
        restored.seekTo(50000);
        controller.pause();
        restored.seekTo(0);
        controller.resume();
        assertEquals(50000, restored.getCurrentPosition());
    }
}
