/*
 * Computes the finished round's result from the stored GameResult, saves it into the level table,
 * and shows it with the coin balance and a native ad. onCreate works in a fixed order: read the
 * result and course, derive percentage and stars, write the database row, then fill the views and
 * wire five buttons to ScoreClickListener by index. A rewarded ad starts loading on creation.
 * waitForAdRunnable polls through handler on the main looper until that load ends, then shows the
 * ad or a toast. onDestroy removes any pending poll.
 */
package com.soltavo.brain_maths.ui;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.soltavo.brain_maths.M_nativeAd.TemplateView;
import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.Start_Activity;

import app.listeners.ScoreClickListener;
import app.listeners.ScoreNativeAdFailedListener;
import app.listeners.ScoreNativeAdLoadedListener;
import app.listeners.ScoreRewardListener;
import app.utils.AdHelper;

import consent.AdConsent;

import database.DatabaseHelper;

import models.GameResult;
import models.LevelSettings;

import utils.AppUtils;

/**
 * Result of the round just played: right and wrong answers, score, percentage with its stars and
 * the coin balance. On creation it stores the level's score, stars and time in its row and, with
 * two stars or more, unlocks the next level. Its buttons go to the next level, replay, the levels,
 * the answer review (for coins or a rewarded video) and share the score.
 */
public class ScoreActivity extends AppCompatActivity {
    /**
     * Levels in each category and mode (LevelActivity creates this many rows).
     */
    public static final int LEVEL_COUNT = 60;

    /**
     * Read in onCreate and then used without a null check by the texts and by saveLevelResult.
     */
    public GameResult gameResult;
    /**
     * The selected category. When it is null, saveLevelResult writes nothing.
     */
    public LevelSettings course;
    /**
     * Right answers as a percentage of the answered questions, 0 to 100.
     */
    public int percentage;
    /**
     * Derived from percentage by AppUtils.getStarCount. Two or more stars unlock the next level.
     */
    public int stars;
    public TextView coinText;
    public TemplateView templateView;
    public AdHelper adHelper;
    /**
     * Set by RewardedAdLoader when a load succeeds. It is null while loading and after a failure.
     */
    public RewardedAd rewardedAd;
    /**
     * True from loadRewardedAd until a load callback arrives. It blocks overlapping loads and
     * keeps waitForAdRunnable polling.
     */
    public boolean isLoadingRewardedAd;
    /**
     * This class only dismisses it, through dismissProgressDialog.
     */
    public ProgressDialog progressDialog;
    public Handler handler;
    /**
     * Waits for the rewarded ad that the video choice started loading, then shows it; gives up
     * with the str_video_error toast when the load fails.
     */
    public Runnable waitForAdRunnable = new Runnable() {
        @Override
        public void run() {
            if (rewardedAd != null) {
                dismissProgressDialog();
                rewardedAd.show(ScoreActivity.this, new ScoreRewardListener(ScoreActivity.this));
            } else if (isLoadingRewardedAd) {
                // Posts itself again every 50 ms while the load is pending. onDestroy removes it.
                handler.postDelayed(this, 50);
            } else {
                dismissProgressDialog();
                Toast.makeText(ScoreActivity.this, getString(R.string.str_video_error), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_score);

        // Bound to the main looper, so the polling runnable shows the ad and the toast on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        adHelper = new AdHelper(this);
        gameResult = AppUtils.getGameResult(this);
        course = AppUtils.getSelectedCourse(this);

        int answered = gameResult.rightCount + gameResult.wrongCount;
        // Integer division rounds down. For example, 7 right and 2 wrong give 700 / 9 = 77. No
        // answers give 0 instead of a division by zero.
        percentage = answered == 0 ? 0 : gameResult.rightCount * 100 / answered;
        stars = AppUtils.getStarCount(percentage);
        // Comes after the star count because the row stores stars and the unlock depends on them.
        saveLevelResult();

        TextView levelText = findViewById(R.id.tv_level);
        TextView rightText = findViewById(R.id.tv_right_count);
        TextView wrongText = findViewById(R.id.tv_wrong_count);
        TextView scoreText = findViewById(R.id.tv_score);
        TextView percentageText = findViewById(R.id.tv_percentage);
        RatingBar starBar = findViewById(R.id.rating_stars);
        coinText = findViewById(R.id.tv_coin);
        templateView = findViewById(R.id.my_template);

        levelText.setText(getString(R.string.score_level, gameResult.level));
        rightText.setText(getString(R.string.score_right, gameResult.rightCount));
        wrongText.setText(getString(R.string.score_wrong, gameResult.wrongCount));
        scoreText.setText(getString(R.string.score_points, gameResult.score));
        percentageText.setText(getString(R.string.score_percentage, percentage));
        starBar.setRating(stars);
        updateCoins();

        // The second argument selects the action that ScoreClickListener performs for that button.
        findViewById(R.id.btn_next).setOnClickListener(new ScoreClickListener(this, 0));
        findViewById(R.id.btn_levels).setOnClickListener(new ScoreClickListener(this, 1));
        findViewById(R.id.btn_view_answer).setOnClickListener(new ScoreClickListener(this, 2));
        findViewById(R.id.btn_share).setOnClickListener(new ScoreClickListener(this, 3));
        findViewById(R.id.btn_replay).setOnClickListener(new ScoreClickListener(this, 4));

        // Loading starts now so that an ad may already be ready when the player chooses the video.
        loadRewardedAd();
        Start_Activity.loadNativeAd(this, new ScoreNativeAdLoadedListener(this), new ScoreNativeAdFailedListener(this));
    }

    /**
     * Writes the round's score, stars and time (when it was played, in seconds) into the level's
     * row, and unlocks the next level when the stars allow it.
     */
    public void saveLevelResult() {
        if (course == null) {
            return;
        }
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
        databaseHelper.open();
        SQLiteDatabase database = databaseHelper.database;
        ContentValues values = new ContentValues();
        values.put(databaseHelper.columnScore, gameResult.score);
        values.put(databaseHelper.columnStars, stars);
        // Seconds since the epoch, truncated to int.
        values.put(databaseHelper.columnTime, (int) (System.currentTimeMillis() / 1000));
        // A level row is identified by course id, unit id (the game result's id) and level number.
        // Both updates use this clause with different arguments.
        String where = databaseHelper.columnCourseId + " = ? AND " + databaseHelper.columnUnitId + " = ? AND "
                + databaseHelper.columnLevelNo + " = ?";
        // update changes every matching row. It changes nothing when no row exists for that level.
        database.update(databaseHelper.tableName, values, where,
                new String[]{course.id, gameResult.id, String.valueOf(gameResult.level)});
        // For example, level 59 with 2 stars unlocks level 60, but level 60 unlocks nothing. Fewer
        // stars skip the update and never lock a level that is already unlocked.
        if (stars >= 2 && gameResult.level < LEVEL_COUNT) {
            ContentValues unlock = new ContentValues();
            unlock.put(databaseHelper.columnUnlocked, 1);
            database.update(databaseHelper.tableName, unlock, where,
                    new String[]{course.id, gameResult.id, String.valueOf(gameResult.level + 1)});
        }
        // Closed right after both updates, so the connection is not left open by this screen.
        databaseHelper.close();
    }

    public void updateCoins() {
        coinText.setText(String.valueOf(AppUtils.getCoins(getApplicationContext())));
    }

    /**
     * Opens another screen in place of this one. A second call while this screen is finishing
     * starts nothing.
     */
    public void openActivity(Class<?> activityClass) {
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, activityClass));
        finish();
    }

    public void openReviewAnswer() {
        // Unlike openActivity, this does not finish the score screen, so going back from the
        // review returns here.
        startActivity(new Intent(this, ReviewAnswerActivity.class));
    }

    /**
     * Starts loading a rewarded ad unless one is loaded or loading; RewardedAdLoader receives it.
     */
    public void loadRewardedAd() {
        if (rewardedAd != null || isLoadingRewardedAd) {
            return;
        }
        // Set before the asynchronous load starts, so a second call during loading returns early.
        isLoadingRewardedAd = true;
        AdRequest.Builder builder = new AdRequest.Builder();
        // 2 selects non-personalized ads
        if (AdConsent.consentStatus == 2) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        // The loader clears isLoadingRewardedAd on both success and failure.
        RewardedAd.load(this, getString(R.string.video_reward_ads), builder.build(), new RewardedAdLoader());
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reward or a coin purchase may have changed the balance.
        updateCoins();
    }

    @Override
    public void onBackPressed() {
        // Back always leads to the level list, through the same finishing guard as the buttons.
        openActivity(LevelActivity.class);
    }

    @Override
    public void onDestroy() {
        // Removing the callback stops a pending poll from running after the activity is destroyed.
        handler.removeCallbacks(waitForAdRunnable);
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Load callback of the rewarded ad: keeps the loaded ad in outer.rewardedAd with ScoreAdCallback
     * as its content callback.
     */
    public class RewardedAdLoader extends RewardedAdLoadCallback {
        /**
         * The activity reference that is handed to ScoreAdCallback through this loader.
         */
        public final ScoreActivity outer = ScoreActivity.this;

        @Override
        public void onAdLoaded(RewardedAd ad) {
            Log.d("--->AdMob", "Rewarded ad was loaded.");
            outer.rewardedAd = ad;
            outer.isLoadingRewardedAd = false;
            // The content callback is attached before the ad can be shown, because
            // waitForAdRunnable only shows an ad stored here.
            ad.setFullScreenContentCallback(new ScoreAdCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.d("--->AdMob", "Rewarded ad failed to load: " + loadAdError.getMessage());
            // Clearing the flag makes a waiting waitForAdRunnable stop and show the error toast.
            outer.rewardedAd = null;
            outer.isLoadingRewardedAd = false;
        }
    }
}
