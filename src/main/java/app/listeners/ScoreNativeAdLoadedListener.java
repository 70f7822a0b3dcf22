/*
 * Receives a loaded native ad for ScoreActivity and places it in the activity's templateView. If
 * the activity is already destroyed, the method makes one call on the ad and returns without
 * touching the view. Otherwise it reads a flag from the ad's media content into hasVideo. When the
 * flag is set, it makes two more calls on the media content and registers video lifecycle
 * callbacks that only log. It then applies a new NativeAdStyle, makes the view visible and gives
 * it the ad.
 */
package app.listeners;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;

import com.soltavo.brain_maths.ui.ScoreActivity;

import v3.xz;

public class ScoreNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final ScoreActivity activity;

    public ScoreNativeAdLoadedListener(ScoreActivity scoreActivity) {

        this.activity = scoreActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

        Log.d("--->NativeAd", "Native Ad Loaded");

        // The screen is already gone, so the ad is released instead of shown
        if (activity.isDestroyed()) {
            try {
                ((xz) nativeAd).a.o();
            } catch (RemoteException e) {
                // A RemoteException here goes to h.o_2.s with an empty message, and the early
                // return still happens.
                h.o_2.s("", e);
            }
            Log.d("--->NativeAd", "Native Ad Destroyed");
            return;
        }

        boolean hasVideo;
        try {
            // If this call throws, hasVideo falls back to false, so the video steps are skipped
            // and the ad is still shown.
            hasVideo = nativeAd.getMediaContent().a.k();
        } catch (RemoteException e) {
            h.o_2.s("", e);
            hasVideo = false;
        }

        if (hasVideo) {

            // Each call has its own try, so a RemoteException in one does not stop the next call
            // or the callback registration.
            try {
                nativeAd.getMediaContent().a.b();
            } catch (RemoteException e) {
                h.o_2.s("", e);
            }

            try {
                nativeAd.getMediaContent().a.f();
            } catch (RemoteException e) {
                h.o_2.s("", e);
            }

            // None of these callbacks changes activity state; they only write log lines.
            nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoPause() {
                    Log.d("--->NativeAd", "Video Paused");
                }

                @Override
                public void onVideoPlay() {
                    Log.d("--->NativeAd", "Video Played");
                }

                @Override
                public void onVideoMute(boolean isMuted) {
                    Log.d("--->NativeAd", "Video Mute : " + isMuted);
                }

                @Override
                public void onVideoEnd() {
                    Log.d("--->NativeAd", "Video Finished");
                }

                @Override
                public void onVideoStart() {
                    Log.d("--->NativeAd", "Video Started");
                }
            });

        }

        // A new style object is made for each loaded ad and set on the view before the ad itself.
        templates.NativeAdStyle styles = new templates.NativeAdStyle();

        activity.templateView.setStyles(styles);
        // Visibility is set back to VISIBLE here because ScoreNativeAdFailedListener sets this
        // same view to GONE on failure.
        activity.templateView.setVisibility(View.VISIBLE);
        activity.templateView.setNativeAd(nativeAd);

    }
}
