package app.ui.listeners;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.soltavo.brain_maths.Start_Activity;

import templates.NativeAdStyle;

import h.o_2;

import java.util.Objects;

import r2.r_2;

import v3.xz;
import v3.yn;

public class NativeAdLoadedListener implements e3.b_2.c_2 {

    public final Start_Activity activity;

    public NativeAdLoadedListener(Start_Activity activity) {
        this.activity = activity;
    }


    @Override
    public void a(e3.b_2 nativeAd) {

        Log.d("--->NativeAd", "Native Ad Loaded");

        // An ad delivered after the activity is destroyed is never attached to the template. The
        // call on it runs, and the method returns here.
        if (activity.isDestroyed()) {
            xz xzAd = (xz) nativeAd;
            try {
                xzAd.a.o();
            } catch (RemoteException e) {
                // RemoteException is logged, not rethrown, so the method carries on after a failed
                // call.
                o_2.s("", e);
            }
            Log.d("--->NativeAd", "Native Ad Destroyed");
            return;
        }

        boolean hasVideo = false;

        yn mediaContent = (yn) nativeAd.a();
        Objects.requireNonNull(mediaContent);
        try {
            // If this call throws, hasVideo stays false and the video handling below is skipped.
            hasVideo = mediaContent.a.k();
        } catch (RemoteException e) {
            o_2.s("", e);
        }

        if (hasVideo) {

            yn mediaContent2 = (yn) nativeAd.a();
            Objects.requireNonNull(mediaContent2);
            try {
                mediaContent2.a.b();
            } catch (RemoteException e) {
                o_2.s("", e);
            }
            yn mediaContent1 = (yn) nativeAd.a();
            Objects.requireNonNull(mediaContent1);
            try {
                mediaContent1.a.f();
            } catch (RemoteException e) {
                o_2.s("", e);
            }
            yn videoContent = (yn) nativeAd.a();

            // The registered callbacks only log, and playback behaviour does not depend on them.
            videoContent.a().a(new r_2.a_2() {
                @Override
                public void a() {
                    Log.d("--->NativeAd", "Video Finished");
                }

                @Override
                public void b(boolean b) {
                    Log.d("--->NativeAd", "Video Mute : " + b);
                }

                @Override
                public void c() {
                    Log.d("--->NativeAd", "Video Paused");
                }

                @Override
                public void d() {
                    Log.d("--->NativeAd", "Video Played");
                }

                @Override
                public void e() {
                    Log.d("--->NativeAd", "Video Started");
                }
            });
        }

        NativeAdStyle adStyle = new NativeAdStyle();

        // Styles and visibility are set before the ad is attached to the template.
        activity.nativeAdTemplate.setStyles(adStyle);
        activity.nativeAdTemplate.setVisibility(View.VISIBLE);
        activity.nativeAdTemplate.setNativeAd(nativeAd);
    }
}
