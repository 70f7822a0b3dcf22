/*
 * Plays a ten-question timed quiz round for a subclass that supplies the layout, the mode and the
 * ad callbacks. onCreate binds the views, builds the option slots and all ten questions, then
 * shows the first. showQuestion starts a CountDownTimer, and onClick passes a tap to checkAnswer.
 * A right answer, or a lost heart that is not the last, posts showNextTask, which leads to
 * nextQuestion. The handler, the timer, canAnswer, lostLives and launchIntent are shared state
 * that stopTimer, resumeRound and the lifecycle and dialog callbacks read to pause, resume or end
 * the round.
 */
package com.soltavo.brain_maths.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.utils.CenterLineTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.BaseActivity;
import app.miviro.QuizQuestionGenerator;
import consent.AdConsent;
import models.AnswerRecord;
import models.GameResult;
import models.LevelSettings;
import models.OptionSlot;
import models.Question;
import tools.QuizActions;
import tools.RewardConfirmListener;
import utils.AdFlow;
import utils.AppUtils;

/**
 * The round that QuizActivity (four options) and TrueFalseActivity (True and False) play, built
 * like FindMissingActivity: ten QuizQuestionGenerator questions of the current category and level,
 * each with a 30-second timer whose bonus falls with the time, the score, right and wrong counts,
 * coins and three hearts. The third lost heart opens AdFlow's game-over dialog, whose video gives
 * one second chance per round; the end saves the result and the answers and opens ScoreActivity
 * after the interstitial.
 */
public abstract class GameActivity extends BaseActivity implements View.OnClickListener, QuizActions, RewardConfirmListener {
    /**
     * Index-aligned view ids: slot i uses CARDS[i], OPTIONS[i] and AUDIENCE[i]; true/false rounds
     * use only the first two.
     */
    private static final int[] CARDS = {R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4};
    private static final int[] OPTIONS = {R.id.btn_op_1, R.id.btn_op_2, R.id.btn_op_3, R.id.btn_op_4};
    private static final int[] AUDIENCE = {R.id.audience_op_1, R.id.audience_op_2, R.id.audience_op_3, R.id.audience_op_4};

    /**
     * Null until assigned; showScoreScreen starts the score screen at once, and onRewardConfirmed
     * keeps waiting, while these are null.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * The score screen, started by the interstitial's dismiss callback or at once without an ad.
     */
    public Intent launchIntent;
    public Question currentQuestion;
    public final List<OptionSlot> optionViews = new ArrayList<>();
    /**
     * Filled once in onCreate with ten questions; questionIndex points at the one shown.
     */
    public final List<Question> questions = new ArrayList<>();
    /**
     * One record per tap, in order, saved with the session at the end of the round; time-outs add
     * none.
     */
    public final List<AnswerRecord> answerRecords = new ArrayList<>();
    /**
     * Posted 400 ms after an answer or a time-out; the subclass sets it to its UiRunnable.
     */
    public Runnable showNextTask;
    public final Handler handler = new Handler();
    public GameResult gameResult;
    public LevelSettings category;
    public int questionIndex;
    public String questionText;
    public int score;
    public int coins;
    public int rightCount;
    public int wrongCount;
    /**
     * Hearts lost this round, from 0 to 3; a second chance takes it from 3 back to 1.
     */
    public int lostLives;
    public boolean usedSecondChance;
    /**
     * True while the shown question takes an answer: one tap, or the time-out, closes it.
     */
    public boolean canAnswer;
    /** The exit dialog is open, so a restart leaves the round stopped. */
    public boolean dialogOpen;
    /**
     * Seconds left on the shown question, written on every tick; a pause restarts the timer from
     * this value.
     */
    public int remainingTime;
    /**
     * The bonus a right answer adds now: 500 when a question opens, then recomputed from
     * remainingTime on each tick.
     */
    public int plusScore;
    public CountDownTimer countDownTimer;

    private final int layout;
    private final boolean trueFalse;
    private Vibrator vibrator;
    private CenterLineTextView questionView;
    private TextView timerView, plusScoreView, scoreView, rightCountView, wrongCountView, questionCountView, coinView;
    private ProgressBar progressBar;
    private LinearLayout heartsView;

    /**
     * trueFalse asks QuizQuestionGenerator for "a + b = c" statements answered True or False on two
     * cards; otherwise a question has four options on four cards.
     */
    protected GameActivity(int layout, boolean trueFalse) {
        this.layout = layout;
        this.trueFalse = trueFalse;
    }

    /**
     * Starts loading the interstitial and the rewarded ad with the subclass's callbacks.
     */
    protected abstract void loadAds();

    /**
     * The listener that releases the right (yes) or wrong (no) sound when it ends.
     */
    protected abstract MediaPlayer.OnCompletionListener soundListener(boolean right);

    /**
     * The listener that gets the reward of the rewarded ad.
     */
    protected abstract OnUserEarnedRewardListener rewardListener();

    /**
     * The ad request; with consent status 2 it asks for non-personalised ads ("npa" = "1").
     */
    protected static AdRequest adRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (AdConsent.consentStatus == 2) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        gameResult = AppUtils.getGameResult(this);
        category = AppUtils.getSelectedCourse(this);

        questionView = findViewById(R.id.textView1);
        timerView = findViewById(R.id.tv_timer);
        plusScoreView = findViewById(R.id.tv_plus_score);
        scoreView = findViewById(R.id.tv_score);
        rightCountView = findViewById(R.id.tv_right_count);
        wrongCountView = findViewById(R.id.tv_wrong_count);
        questionCountView = findViewById(R.id.tv_question_count);
        coinView = findViewById(R.id.tv_coin);
        progressBar = findViewById(R.id.progress_bar);
        heartsView = findViewById(R.id.helpLineView);
        // The bar counts seconds to match the 30-second timer, so a full bar means no time has
        // been used.
        progressBar.setMax(30);
        ((TextView) findViewById(R.id.tv_set)).setText(getString(R.string.level) + ": " + gameResult.level);

        // Two cards for true/false, four otherwise; the slots keep the order of the card ids.
        for (int i = 0; i < (trueFalse ? 2 : 4); i++) {
            CardView card = findViewById(CARDS[i]);
            card.setOnClickListener(this);
            optionViews.add(new OptionSlot(findViewById(OPTIONS[i]), card, findViewById(AUDIENCE[i])));
        }

        // All ten questions are generated up front for the saved level, so the total can be shown
        // at once.
        QuizQuestionGenerator generator = new QuizQuestionGenerator(this, category, gameResult.level);
        generator.trueFalseMode = trueFalse;
        for (int i = 0; i < 10; i++) {
            questions.add(generator.generateQuestion());
        }
        ((TextView) findViewById(R.id.tv_total_count)).setText(getString(R.string.slash) + questions.size());

        updateCoins();
        updateHearts();
        updateScoreViews();
        showQuestion(0);
        // Ads load only after the SDK reports that it has initialised, through the subclass's
        // loadAds.
        MobileAds.initialize(this, status -> loadAds());
    }

    /**
     * Binds question index to the cards and starts its 30-second timer. A true/false card holds the
     * True or False word; a choice card holds option i, and a question the generator gave no text
     * shows its two operands around the category's sign.
     */
    public void showQuestion(int index) {
        currentQuestion = questions.get(index);
        // For true/false, the two fixed words are the choices, and checkAnswer compares the tapped
        // word with the question's answer.
        List<String> choices = trueFalse
                ? Arrays.asList(getString(R.string.str_true), getString(R.string.str_false))
                : currentQuestion.options;
        int textColor = AppUtils.resolveColor(this, R.attr.theme_text_color);
        for (int i = 0; i < optionViews.size(); i++) {
            OptionSlot slot = optionViews.get(i);
            slot.value = choices.get(i);
            slot.option.setText(slot.value);
            // Colours and visibility are reset on every question, because the previous answer
            // recoloured its card and text.
            slot.option.setTextColor(textColor);
            slot.card.setVisibility(View.VISIBLE);
            slot.card.setCardBackgroundColor(AppUtils.resolveColor(this, R.attr.theme_cell_color));
            slot.audienceText.setTextColor(textColor);
            slot.audienceText.setVisibility(View.GONE);
        }
        if (trueFalse) {
            questionText = currentQuestion.text;
        } else if (TextUtils.isEmpty(currentQuestion.text)) {
            // For example, operands 7 and 5 with sign + show as "7 + 5 = ?".
            questionText = currentQuestion.firstOperand + " " + category.operationSign + " " + currentQuestion.secondOperand + " = ?";
        } else {
            questionText = currentQuestion.text + " = ?";
        }
        questionView.setText(questionText);
        questionView.setColor(Color.TRANSPARENT);
        questionView.setTextColor(textColor);
        questionCountView.setText(String.valueOf(index + 1));
        // The question opens for answers only after the cards are bound, and the full bonus holds
        // until the first tick.
        canAnswer = true;
        plusScore = 500;
        startTimer(30);
    }

    /**
     * A tap on card index: one per question. Right gives 2 coins and the time bonus, wrong costs
     * 250 points while the score stays positive and a heart; both keep an answer record.
     */
    public void checkAnswer(int index) {
        if (!canAnswer) {
            return;
        }
        // The question is closed and the timer stopped first, so neither a second tap nor the
        // time-out can also count this question.
        canAnswer = false;
        stopTimer();
        OptionSlot slot = optionViews.get(index);
        // Records are numbered from 1: the first tap of the round gets 1.
        answerRecords.add(new AnswerRecord(answerRecords.size() + 1, questionText, currentQuestion.answer, slot.value));
        slot.option.setTextColor(Color.WHITE);
        boolean right = slot.value.equals(currentQuestion.answer);
        playSound(right);
        if (right) {
            rightCount++;
            // Coins are written as the cached count plus 2, then updateCoins reads them back into
            // coins and the label.
            AppUtils.setCoins(getApplicationContext(), coins + 2);
            updateCoins();
            score += plusScore;
            slot.card.setCardBackgroundColor(ContextCompat.getColor(this, R.color.right_green_color));
            updateScoreViews();
            handler.postDelayed(showNextTask, 400);
        } else {
            vibrate();
            wrongCount++;
            // The 250-point penalty applies only if the score stays above 0: 300 falls to 50,
            // while 250 or less stays as it is.
            if (score - 250 > 0) {
                score -= 250;
            }
            slot.card.setCardBackgroundColor(AppUtils.resolveColor(this, R.attr.colorPrimary));
            questionView.setColor(Color.RED);
            questionView.setTextColor(ContextCompat.getColor(this, R.color.wrong_red_color));
            updateScoreViews();
            // A wrong answer does not post the next question here; loseLife decides whether the
            // round goes on.
            loseLife();
        }
    }

    private void playSound(boolean right) {
        MediaPlayer player = MediaPlayer.create(this, right ? R.raw.yes : R.raw.no);
        // create gives null when the sound cannot be opened; the round goes on silently.
        if (player != null) {
            player.setOnCompletionListener(soundListener(right));
            player.start();
        }
    }

    private void vibrate() {
        if (!AppUtils.isVibrateEnabled(getApplicationContext())) {
            return;
        }
        // The one-shot effect is needed from Android 8; older versions take the duration alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(400);
        }
    }

    /**
     * A wrong answer or a time-out. The third lost heart offers the video once; after the second
     * chance it ends the round.
     */
    private void loseLife() {
        lostLives++;
        updateHearts();
        // With fewer than three lost hearts the next question comes after 400 ms; a second wrong
        // answer leaves lostLives at 2, and the round goes on.
        if (lostLives < 3) {
            handler.postDelayed(showNextTask, 400);
        } else if (usedSecondChance) {
            showScoreScreen();
        } else {
            // The game-over dialog answers through the RewardConfirmListener and QuizActions
            // callbacks below.
            AdFlow.showGameOverDialog(this, this);
        }
    }

    public void startTimer(int seconds) {
        // Any running timer is cancelled first, so a restart replaces the old countdown instead of
        // running beside it.
        stopTimer();
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millis) {
                // The milliseconds are cut to whole seconds, and showTime runs before the bonus so
                // that the bonus uses this tick's remainingTime.
                showTime((int) (millis / 1000));
                plusScore = AppUtils.calculatePlusScore(remainingTime);
                plusScoreView.setText(getString(R.string.addition_sign) + plusScore);
            }

            @Override
            public void onFinish() {
                // Cleared so that a later stopTimer does not cancel a timer that has already
                // finished.
                countDownTimer = null;
                showTime(0);
                // A time-out closes the question like a wrong tap, but it adds no answer record
                // and no wrong count.
                canAnswer = false;
                loseLife();
            }
        }.start();
    }

    private void showTime(int seconds) {
        remainingTime = seconds;
        timerView.setText(String.valueOf(seconds));
        progressBar.setProgress(seconds);
    }

    /**
     * Cancels the countdown and a pending next question, so neither runs while the screen is
     * paused or a dialog is open.
     */
    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        handler.removeCallbacks(showNextTask);
    }

    /**
     * After a pause or the exit dialog: an open question gets its timer back, an answered one moves
     * on. Nothing moves while a dialog is open or after the round has ended.
     */
    private void resumeRound() {
        // For example, a pause with 12 seconds left restarts a 12-second countdown.
        if (canAnswer) {
            startTimer(remainingTime);
        } else if (lostLives < 3 && launchIntent == null) {
            handler.postDelayed(showNextTask, 400);
        }
    }

    public void nextQuestion() {
        // Moves on while another question remains; after the tenth, it ends the round.
        if (questionIndex < questions.size() - 1) {
            questionIndex++;
            showQuestion(questionIndex);
        } else {
            showScoreScreen();
        }
    }

    /**
     * Saves the round's counts, score and answers, then opens ScoreActivity after the interstitial
     * (at once when none is loaded).
     */
    public void showScoreScreen() {
        stopTimer();
        // The question is closed here as well, so a late tap cannot count once the round is over.
        canAnswer = false;
        gameResult.rightCount = rightCount;
        gameResult.wrongCount = wrongCount;
        gameResult.score = score;
        AppUtils.saveGameResult(this, gameResult);
        AppUtils.saveSession(category.title, gameResult.title, gameResult.level, getApplicationContext(), answerRecords);
        // Setting launchIntent also marks the round as ended for resumeRound.
        launchIntent = new Intent(this, ScoreActivity.class);
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            startActivity(launchIntent);
        }
    }

    public void updateCoins() {
        // Reads the stored coin count, so coins follows whatever checkAnswer has just saved.
        coins = AppUtils.getCoins(getApplicationContext());
        coinView.setText(String.valueOf(coins));
    }

    public void updateScoreViews() {
        scoreView.setText(String.valueOf(score));
        rightCountView.setText(String.valueOf(rightCount));
        wrongCountView.setText(String.valueOf(wrongCount));
    }

    /**
     * Three hearts: the first lostLives are outlines, the rest filled.
     */
    public void updateHearts() {
        heartsView.removeAllViews();
        for (int i = 0; i < 3; i++) {
            ImageView heart = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(3, 3, 3, 3);
            heart.setLayoutParams(params);
            // For example, lostLives 1 makes heart 0 an outline and leaves hearts 1 and 2 filled.
            heart.setBackgroundResource(lostLives > i ? R.drawable.ic_favorite_border_black_24dp : R.drawable.ic_favorite_black_24dp);
            heartsView.addView(heart);
        }
    }

    @Override
    public void onClick(View view) {
        // The tapped card is found by identity among the slots, and its index selects the choice
        // to check.
        for (int i = 0; i < optionViews.size(); i++) {
            if (optionViews.get(i).card == view) {
                checkAnswer(i);
            }
        }
    }

    @Override
    public void onRewardConfirmed(Dialog dialog) {
        if (rewardedAd != null) {
            rewardedAd.show(this, rewardListener());
            // The dialog is dismissed only when the video can show; otherwise it stays open and
            // the tap is logged.
            dialog.dismiss();
        } else {
            Log.d("--->AdMob", "The rewarded ad wasn't ready yet.");
        }
    }

    @Override
    public void onSecondChance() {
        usedSecondChance = true;
        // Three lost hearts become one, which leaves two filled, and the round moves past the
        // question that cost the third heart.
        lostLives -= 2;
        updateHearts();
        nextQuestion();
    }

    @Override
    public void onFinishRequested() {
        showScoreScreen();
    }

    @Override
    public void goToLevels() {
        // The timer stops before leaving, so it does not run out on a screen that is no longer
        // shown.
        stopTimer();
        startActivity(new Intent(this, LevelActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onResumeTimer() {
        // The dialog has closed, so later restarts may resume the round again.
        dialogOpen = false;
        resumeRound();
    }

    @Override
    public void onBackPressed() {
        stopTimer();
        // Set before the dialog shows, so a restart while it is open does not restart the timer.
        dialogOpen = true;
        AdFlow.showExitDialog(this, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on pause keeps the countdown from using up a question's time while the screen
        // is hidden.
        stopTimer();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (!dialogOpen) {
            resumeRound();
        }
    }
}
