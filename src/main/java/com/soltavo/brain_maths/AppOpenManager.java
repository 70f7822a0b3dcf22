/*
 * Loads at most one app-open ad at a time and shows it when the app comes back to the foreground.
 * Lifecycle callbacks count started activities and track the latest started or resumed activity.
 * When the count goes from 0 to 1, showAdIfAvailable shows the held ad over that activity, or else
 * calls fetchAd. Either load outcome clears isLoadingAd.
 */
package com.soltavo.brain_maths;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ui.listeners.AppOpenCallback;
import consent.AdConsent;

/**
 * The app's Application. It keeps one app-open ad loaded and shows it whenever the app comes to
 * the foreground (its first activity starts after all were stopped); AppOpenCallback is the ad's
 * content callback and loads the next one once it is dismissed.
 */
public class AppOpenManager extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Static and shared. While it is true, showAdIfAvailable skips showing and calls fetchAd
     * instead.
     */
    public static boolean isShowingAd = false;

    /**
     * fetchAd returns early while this is non-null, so no new request starts until it is set back
     * to null.
     */
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    /**
     * Cleared only when this same activity is destroyed; while it is null, no ad is shown.
     */
    public Activity currentActivity;
    /**
     * Activities started and not yet stopped; 0 while the app is in the background.
     */
    public int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    /**
     * Requests an app-open ad unless one is loaded or loading.
     */
    public void fetchAd() {
        if (appOpenAd != null || isLoadingAd) {
            return;
        }
        // Set before the asynchronous load, so a second call made before either callback runs
        // returns early.
        isLoadingAd = true;
        AdRequest.Builder builder = new AdRequest.Builder();
        // 2 selects non-personalized ads
        if (AdConsent.consentStatus == 2) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        AppOpenAd.load(this, getString(R.string.app_open_ad_id), builder.build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d("--->AdMob", "App open ad loaded.");
                        appOpenAd = ad;
                        // A failed load leaves appOpenAd null, so the next foreground event tries
                        // to load again.
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("--->AdMob", "App open ad failed to load.");
                        isLoadingAd = false;
                    }
                });
    }

    /**
     * Shows the loaded ad over the current activity, or starts loading one when none is ready.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && appOpenAd != null && currentActivity != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
            appOpenAd.show(currentActivity);
        } else {
            // Also reached when an ad is held but cannot be shown; fetchAd then returns at once
            // because appOpenAd is non-null.
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        startedActivities++;
        // The first start after every activity was stopped means the app came to the foreground.
        if (startedActivities == 1) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count from going below zero, so an unmatched stop cannot make the next start
        // miss the check for 1.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
