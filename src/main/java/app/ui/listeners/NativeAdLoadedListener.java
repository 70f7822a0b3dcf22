/*
 * Shows a freshly loaded native ad in Start_Activity's template, or drops it when the activity is
 * already destroyed. For ads whose media returns true from k(), it calls b() and f() on the
 * media's a field and registers video callbacks that only log. The template is then styled, made
 * visible and given the ad. Each RemoteException along the way is passed to o_2.s and not
 * rethrown.
 */
package app.ui.listeners;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;

import com.soltavo.brain_maths.Start_Activity;

import templates.NativeAdStyle;

import h.o_2;

import java.util.Objects;

import v3.xz;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final Start_Activity activity;

    public NativeAdLoadedListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

        Log.d("--->NativeAd", "Native Ad Loaded");

        // A destroyed activity cannot show the ad, so the ad is cast to xz, o() is called on its a
        // field, and the method returns before touching any view.
        if (activity.isDestroyed()) {
            xz xzAd = (xz) nativeAd;
            try {
                xzAd.a.o();
            } catch (RemoteException e) {
                o_2.s("", e);
            }
            Log.d("--->NativeAd", "Native Ad Destroyed");
            return;
        }

        // Stays false if k() throws, so the video steps are then skipped.
        boolean hasVideo = false;

        MediaContent mediaContent = nativeAd.getMediaContent();
        // requireNonNull throws NullPointerException when the ad has no media content.
        Objects.requireNonNull(mediaContent);
        try {
            hasVideo = mediaContent.a.k();
        } catch (RemoteException e) {
            o_2.s("", e);
        }

        if (hasVideo) {

            MediaContent mediaContent2 = nativeAd.getMediaContent();
            Objects.requireNonNull(mediaContent2);
            try {
                mediaContent2.a.b();
            } catch (RemoteException e) {
                o_2.s("", e);
            }
            MediaContent mediaContent1 = nativeAd.getMediaContent();
            Objects.requireNonNull(mediaContent1);
            try {
                mediaContent1.a.f();
            } catch (RemoteException e) {
                o_2.s("", e);
            }
            MediaContent videoContent = nativeAd.getMediaContent();

            // These callbacks only log playback events; they change no state.
            videoContent.getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    Log.d("--->NativeAd", "Video Finished");
                }

                @Override
                public void onVideoMute(boolean b) {
                    Log.d("--->NativeAd", "Video Mute : " + b);
                }

                @Override
                public void onVideoPause() {
                    Log.d("--->NativeAd", "Video Paused");
                }

                @Override
                public void onVideoPlay() {
                    Log.d("--->NativeAd", "Video Played");
                }

                @Override
                public void onVideoStart() {
                    Log.d("--->NativeAd", "Video Started");
                }
            });
        }

        NativeAdStyle adStyle = new NativeAdStyle();

        // Styles are set before the template becomes visible and receives the ad.
        activity.nativeAdTemplate.setStyles(adStyle);
        activity.nativeAdTemplate.setVisibility(View.VISIBLE);
        activity.nativeAdTemplate.setNativeAd(nativeAd);
    }
}
