package com.soltavo.brain_maths.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen content callback for the ad shown on the score screen.
 */
public class ScoreAdCallback extends FullScreenContentCallback {

    public final ScoreActivity.RewardedAdLoader host;

    public ScoreAdCallback(ScoreActivity.RewardedAdLoader host) {
        this.host = host;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only logs; rewardedAd stays set and no reload starts here.
        Log.d("--->AdMob", "Ad failed to show.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("--->AdMob", "Ad was dismissed.");
        // Dismissal starts loading the next ad; the shown one was already cleared in c().
        host.outer.loadRewardedAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("--->AdMob", "Ad was shown.");
        // The ad can only be shown once, so drop the reference.
        host.outer.rewardedAd = null;
    }

}
