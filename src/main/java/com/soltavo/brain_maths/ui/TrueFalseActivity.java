/*
 * Specialises GameActivity for the true/false layout. It supplies the layout, the next-task
 * runnable, the ad loaders, and the sound and reward listeners, which GameActivity reaches through
 * the overridden hooks. The base class's first two option views act as the True and False cards,
 * and their audience texts are kept for the poll lifeline.
 */
package com.soltavo.brain_maths.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.soltavo.brain_maths.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.TrueFalseInterstitialLoadCallback;
import app.listeners.TrueFalseRewardListener;
import app.listeners.TrueFalseRewardedLoadCallback;
import app.listeners.TrueFalseSoundReleaseListener;
import app.listeners.TrueFalseSoundResetListener;
import app.listeners.UiRunnable;
import app.ui.listeners.ActionClickListener;

/**
 * The true/false game (mode 4): each statement "a + b = c" is answered with the True or the False
 * card. Its one lifeline, the audience poll (ActionClickListener), works once per round.
 */
public class TrueFalseActivity extends GameActivity {
    public View lifelineView;
    public boolean lifelineAvailable = true;
    /**
     * The audience percentages of the True and the False card.
     */
    public TextView firstPercentText;
    public TextView secondPercentText;
    /**
     * Cleared by the lifeline; no percentage list is kept for two answers.
     */
    public final List<Integer> selectedOptions = new ArrayList<>();

    public TrueFalseActivity() {
        // The layout and flag go to GameActivity. showNextTask is assigned in the constructor, so
        // it exists before any lifecycle method runs.
        super(R.layout.activity_true_false, true);
        showNextTask = new UiRunnable(this);
    }

    /**
     * Static methods taking the activity explicitly, so each load callback gets the activity it
     * reports to. Both loaders build their request with adRequest.
     */
    public static void loadInterstitialAd(TrueFalseActivity activity) {
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id), adRequest(), new TrueFalseInterstitialLoadCallback(activity));
    }

    public static void loadRewardedAd(TrueFalseActivity activity) {
        RewardedAd.load(activity, activity.getString(R.string.video_reward_ads), adRequest(), new TrueFalseRewardedLoadCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Indexes 0 and 1 rely on optionViews having been built by the super.onCreate call just
        // before.
        firstPercentText = optionViews.get(0).audienceText;
        secondPercentText = optionViews.get(1).audienceText;
        lifelineView = findViewById(R.id.btn_audiance);
        lifelineView.setOnClickListener(new ActionClickListener(this));
    }

    @Override
    protected void loadAds() {
        loadInterstitialAd(this);
        loadRewardedAd(this);
    }

    @Override
    protected MediaPlayer.OnCompletionListener soundListener(boolean right) {
        // A right answer and a wrong answer get different completion listeners for their sound.
        return right ? new TrueFalseSoundReleaseListener(this) : new TrueFalseSoundResetListener(this);
    }

    @Override
    protected OnUserEarnedRewardListener rewardListener() {
        return new TrueFalseRewardListener(this);
    }
}
