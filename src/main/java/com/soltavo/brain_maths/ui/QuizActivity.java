/*
 * Adapts GameActivity to the multiple-choice mode by filling in its hooks. The constructor picks
 * the layout and the runnable posted between questions, and onCreate wires the three lifeline
 * buttons to QuizClickListener. loadAds loads both ads, and soundListener and rewardListener
 * supply this mode's listeners. showQuestion re-enables lifelines after the base class has shown
 * each question.
 */
package com.soltavo.brain_maths.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.soltavo.brain_maths.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.QuizAdLoadCallback;
import app.listeners.QuizClickListener;
import app.listeners.QuizCompletionListener;
import app.listeners.QuizRewardListener;
import app.listeners.QuizRewardedLoadCallback;
import app.listeners.QuizSoundListener;
import app.listeners.UiRunnable;

/**
 * The multiple-choice game (mode 2): four options per question and three lifelines (50:50,
 * audience poll, show answer), each usable once per round and at most one per question. It shows
 * the find-the-missing screen's layout, which has exactly these cards, counters and lifelines.
 */
public class QuizActivity extends GameActivity {
    public ImageView btnFiftyFifty;
    public ImageView btnAudiencePoll;
    public ImageView btnShowAnswer;
    /**
     * Cleared by every lifeline and set again by each new question.
     */
    public boolean isLifelineEnabled;
    /**
     * The audience poll's percentages for the three wrong options.
     */
    public final List<Integer> pollPercents = new ArrayList<>();

    public QuizActivity() {
        super(R.layout.activity_find_missing, false);
        // Assigned in the constructor, so it exists before onCreate runs.
        showNextTask = new UiRunnable(this);
    }

    public static void loadInterstitialAd(QuizActivity activity) {
        // Both loads use the same adRequest() helper, so the interstitial and the rewarded ad
        // share their request settings.
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id), adRequest(), new QuizAdLoadCallback(activity));
    }

    public static void loadRewardedAd(QuizActivity activity) {
        RewardedAd.load(activity, activity.getString(R.string.video_reward_ads), adRequest(), new QuizRewardedLoadCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The show-answer lifeline is the view with id btn_timer in this layout.
        btnFiftyFifty = findViewById(R.id.btn_fifty);
        btnAudiencePoll = findViewById(R.id.btn_audiance);
        btnShowAnswer = findViewById(R.id.btn_timer);
        // Each button gets its own action number, 0 to 2, which QuizClickListener uses to tell
        // them apart.
        btnFiftyFifty.setOnClickListener(new QuizClickListener(this, 0));
        btnAudiencePoll.setOnClickListener(new QuizClickListener(this, 1));
        btnShowAnswer.setOnClickListener(new QuizClickListener(this, 2));
    }

    @Override
    public void showQuestion(int index) {
        super.showQuestion(index);
        // Set after super.showQuestion, so each new question allows one lifeline again.
        isLifelineEnabled = true;
    }

    @Override
    protected void loadAds() {
        loadInterstitialAd(this);
        loadRewardedAd(this);
    }

    @Override
    protected MediaPlayer.OnCompletionListener soundListener(boolean right) {
        // A right answer gets QuizCompletionListener and a wrong one QuizSoundListener.
        return right ? new QuizCompletionListener(this) : new QuizSoundListener(this);
    }

    @Override
    protected OnUserEarnedRewardListener rewardListener() {
        // A new listener for each call, bound to this activity.
        return new QuizRewardListener(this);
    }
}
