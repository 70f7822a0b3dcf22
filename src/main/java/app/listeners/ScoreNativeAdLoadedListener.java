package app.listeners;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.soltavo.brain_maths.ui.ScoreActivity;

import e3.b_2;
import v3.xz;
import v3.yn;

public class ScoreNativeAdLoadedListener implements b_2.c_2 {

    public final ScoreActivity activity;

    public ScoreNativeAdLoadedListener(ScoreActivity scoreActivity) {

        this.activity = scoreActivity;
    }

    @Override
    public void a(b_2 nativeAd) {

        Log.d("--->NativeAd", "Native Ad Loaded");

        // The screen is already gone, so the ad is released instead of shown
        if (activity.isDestroyed()) {
            // If the release call fails, the error is only logged and the ad is still not shown.
            try {
                ((xz) nativeAd).a.o();
            } catch (RemoteException e) {
                h.o_2.s("", e);
            }
            Log.d("--->NativeAd", "Native Ad Destroyed");
            return;
        }

        boolean hasVideo;
        try {
            // If this call fails, the ad counts as having no video and is still displayed.
            hasVideo = ((yn) nativeAd.a()).a.k();
        } catch (RemoteException e) {
            h.o_2.s("", e);
            hasVideo = false;
        }

        if (hasVideo) {

            // Each remote call has its own try, so one failure does not skip the next call.
            try {
                ((yn) nativeAd.a()).a.b();
            } catch (RemoteException e) {
                h.o_2.s("", e);
            }

            try {
                ((yn) nativeAd.a()).a.f();
            } catch (RemoteException e) {
                h.o_2.s("", e);
            }

            ((yn) nativeAd.a()).a().a(new r2.r_2.a_2() {
                @Override
                public void c() {
                    Log.d("--->NativeAd", "Video Paused");
                }

                @Override
                public void d() {
                    Log.d("--->NativeAd", "Video Played");
                }

                @Override
                public void b(boolean isMuted) {
                    Log.d("--->NativeAd", "Video Mute : " + isMuted);
                }

                @Override
                public void a() {
                    Log.d("--->NativeAd", "Video Finished");
                }

                @Override
                public void e() {
                    Log.d("--->NativeAd", "Video Started");
                }
            });

        }

        // Styles and visibility are set before the ad is attached to the template.
        templates.NativeAdStyle styles = new templates.NativeAdStyle();

        activity.templateView.setStyles(styles);
        activity.templateView.setVisibility(View.VISIBLE);
        activity.templateView.setNativeAd(nativeAd);

    }
}
