// Stand-in for Google Mobile Ads' RewardedAd (not served here): loading needs no network here, so a new
// ad is delivered at once (posted on the main thread, so the caller's code after the load runs first,
// as with the real SDK). Showing it reports shown, then the earned reward, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    public FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final RewardedAdLoadCallback loadCallback) {
        // The ad unit ID and request are ignored, and onAdFailedToLoad is never called, while the
        // real SDK fails the load when no ad can be served.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** The ad opens, the user watches it to the end and closes it. */
    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
                if (rewardListener != null) {
                    rewardListener.onUserEarnedReward(new RewardItem());
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
