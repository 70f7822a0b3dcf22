/*
 * Runs one typed-answer round: onCreate builds ten generated questions and shows the first,
 * showQuestion resets the per-question state and starts a countdown through resumeQuestion, and
 * the keypad listeners edit or check the answer field. The timer, the dialogs and the lifecycle
 * all go through pauseTimer and resumeQuestion. These share timerPaused, remainingTime, canCheck
 * and gameFinished, so a held question restarts with the seconds it had left. Lost lives lead
 * either to AdFlow's game-over dialog, whose choices come back through the QuizActions and
 * RewardConfirmListener methods, or to finishGame. finishGame saves the result once and opens the
 * score screen, possibly behind an interstitial.
 */
package com.soltavo.brain_maths.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.utils.CenterLineTextView;

import app.listeners.BaseActivity;
import app.listeners.InputInterstitialLoadCallback;
import app.listeners.InputKeypadListener;
import app.listeners.InputRewardListener;
import app.listeners.InputRewardedLoadCallback;
import app.listeners.UiRunnable;

import app.miviro.QuizQuestionGenerator;

import consent.AdConsent;

import models.AnswerRecord;
import models.GameResult;
import models.LevelSettings;
import models.Question;

import tools.QuizActions;
import tools.RewardConfirmListener;

import utils.AdFlow;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed-answer game: ten questions of the current category and level, each answered on a keypad
 * against a 30-second timer. A right answer earns coins and the time bonus, a wrong check costs
 * 250 points (while the score stays positive) and a life; the third lost life offers one second
 * chance through AdFlow or ends the round. The hint shows the answer once per game.
 */
public class InputActivity extends BaseActivity implements View.OnClickListener, QuizActions, RewardConfirmListener {


    /**
     * Null until a loaded ad is stored here; finishGame treats null as not ready and goes straight
     * to the score screen.
     */
    public InterstitialAd interstitialAd;
    /**
     * Null means there is no video to offer, and onRewardConfirmed then ends the round instead of
     * granting a second chance.
     */
    public RewardedAd rewardedAd;
    /**
     * Set in finishGame before the interstitial is shown, so it is ready when the ad closes.
     */
    public Intent nextIntent;

    public GameResult gameResult;
    public LevelSettings category;
    public List<Question> questions = new ArrayList<>();
    /**
     * Index into questions, 0 to 9; nextQuestion ends the game instead of going past the last one.
     */
    public int questionIndex;
    public Question currentQuestion;
    /**
     * Readable form of the question, for example "12 + 7" for operands 12 and 7 with sign "+", or
     * the question's own text.
     */
    public String questionText;
    public String correctAnswer;
    /**
     * Handed to saveSession at the end of the round; no shown method of this class adds to it.
     */
    public List<AnswerRecord> answerRecords = new ArrayList<>();

    public EditText answerInput;
    public CenterLineTextView firstBox;
    public CenterLineTextView secondBox;
    public TextView signView;
    public TextView correctCountView;
    public TextView wrongCountView;
    public TextView scoreView;
    public TextView pointsView;
    public TextView coinView;
    public TextView levelView;
    public TextView questionCountView;
    public TextView totalCountView;
    public TextView timerText;
    public ProgressBar progressBar;
    public LinearLayout livesLayout;
    public View hintButton;
    public Vibrator vibrator;

    /**
     * True from showQuestion until the question is checked, times out or the game ends. While it
     * is false, resumeQuestion moves on instead of restarting the countdown, and a timeout costs
     * no life.
     */
    public boolean canCheck;
    public boolean answered;
    /**
     * Not reset by showQuestion, so it lasts for the whole round.
     */
    public boolean hintAvailable = true;
    /**
     * Set by onSecondChance; after that, a third lost life goes straight to finishGame.
     */
    public boolean usedSecondChance;
    /**
     * Once true, resumeQuestion and finishGame do nothing, so late timer or dialog callbacks can
     * neither restart play nor save twice.
     */
    public boolean gameFinished;
    public int questionNumber;
    public int correctCount;
    public int wrongCount;
    /**
     * Lives lost so far, 0 to 3; the value 3 triggers the game-over path, and a second chance
     * brings it back to 1.
     */
    public int lostLives;
    public int score;
    public int coins;
    /**
     * Points a right answer would earn now: 500 when the question starts, then recomputed from the
     * seconds left on every tick.
     */
    public int pointsPerAnswer;

    public CountDownTimer countDownTimer;
    /** Set by pauseTimer, cleared by resumeQuestion: a dialog or the end holds the question. */
    public boolean timerPaused;
    /** The screen itself (not a dialog) paused the question, so onRestart goes on with it. */
    public boolean resumeOnRestart;
    /** Seconds left on the current question's countdown, saved on each tick. */
    public int remainingTime;

    /**
     * Carries the delayed move to the next question; pauseTimer removes it so that a dialog can
     * hold the question.
     */
    public Handler handler = new Handler();
    /**
     * Final, so removeCallbacks in pauseTimer always matches the instance that was posted.
     */
    public final Runnable nextQuestionRunnable = new UiRunnable(this);

    /**
     * Loads the interstitial shown before the score screen. With consentStatus 2 the request asks
     * for non-personalised ads.
     */
    public static void loadInterstitialAd(InputActivity activity) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (AdConsent.consentStatus == 2) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id), builder.build(), new InputInterstitialLoadCallback(activity));
    }

    /**
     * Loads the rewarded ad that the continue dialog offers for a second chance.
     */
    public static void loadRewardedAd(InputActivity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, activity.getString(R.string.video_reward_ads), adRequest, new InputRewardedLoadCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The stored result and course give the level for the label and the category and level for
        // the generator.
        gameResult = AppUtils.getGameResult(this);
        category = AppUtils.getSelectedCourse(this);

        answerInput = findViewById(R.id.edt_answer);
        firstBox = findViewById(R.id.tv_first);
        secondBox = findViewById(R.id.tv_second);
        signView = findViewById(R.id.tv_sign);
        correctCountView = findViewById(R.id.tv_right_count);
        wrongCountView = findViewById(R.id.tv_wrong_count);
        scoreView = findViewById(R.id.tv_score);
        pointsView = findViewById(R.id.tv_plus_score);
        coinView = findViewById(R.id.tv_coin);
        levelView = findViewById(R.id.tv_set);
        questionCountView = findViewById(R.id.tv_question_count);
        totalCountView = findViewById(R.id.tv_total_count);
        timerText = findViewById(R.id.tv_timer);
        progressBar = findViewById(R.id.progress_bar);
        livesLayout = findViewById(R.id.helpLineView);
        hintButton = findViewById(R.id.btn_hint);

        // The keypad types into the answer field itself, so the system keyboard stays hidden.
        answerInput.setShowSoftInputOnFocus(false);
        // Focus keeps a cursor in the field, which onClick uses as the insertion point.
        answerInput.requestFocus();

        // onClick inserts each key's visible label, so these buttons must be TextViews whose text
        // is the character to type.
        int[] digitKeys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5,
                R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_dot};
        for (int id : digitKeys) {
            findViewById(id).setOnClickListener(this);
        }
        // Check, hint, minus and delete do not go through onClick; InputKeypadListener tells them
        // apart by the action numbers 0 to 3.
        findViewById(R.id.btn_check).setOnClickListener(new InputKeypadListener(this, 0));
        hintButton.setOnClickListener(new InputKeypadListener(this, 1));
        findViewById(R.id.btn_minus).setOnClickListener(new InputKeypadListener(this, 2));
        findViewById(R.id.btn_delete).setOnClickListener(new InputKeypadListener(this, 3));

        // Matches the 30-second countdown, so the bar shows the seconds left.
        progressBar.setMax(30);
        levelView.setText(getString(R.string.level) + ": " + gameResult.level);
        updateCoins();
        updateLives();
        updateScore();
        correctCountView.setText(String.valueOf(correctCount));
        wrongCountView.setText(String.valueOf(wrongCount));

        // Ten questions are made up front from the category and level, so the total shown after
        // the slash is 10.
        QuizQuestionGenerator generator = new QuizQuestionGenerator(this, category, gameResult.level);
        questions.clear();
        for (int i = 0; i < 10; i++) {
            questions.add(generator.generateQuestion());
        }
        totalCountView.setText(getString(R.string.slash) + questions.size());
        questionIndex = 0;
        // The first question is shown before ads are set up, so play never waits on MobileAds.
        showQuestion(questionIndex);

        // Initialisation is asynchronous, and both ads load only after it completes; a round that
        // ends before the interstitial has loaded skips the ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initStatus) {
                loadInterstitialAd(InputActivity.this);
                loadRewardedAd(InputActivity.this);
            }
        });
    }

    /**
     * Digit and decimal-point keys: the key's text goes in at the cursor, replacing any selection.
     */
    @Override
    public void onClick(View v) {
        String key = ((TextView) v).getText().toString();
        Editable text = answerInput.getText();
        // Selection ends are ordered and clamped to 0: a backward selection has its start after
        // its end, and a field without a cursor reports -1. Example: in "123" with "12" selected
        // backwards, start is 0 and end is 2, so key "5" leaves "53" with the cursor at 1.
        int start = Math.max(Math.min(answerInput.getSelectionStart(), answerInput.getSelectionEnd()), 0);
        int end = Math.max(Math.max(answerInput.getSelectionStart(), answerInput.getSelectionEnd()), 0);
        text.replace(start, end, key);
        answerInput.setSelection(start + key.length());
    }

    /**
     * Resets the per-question state and shows question index: the two operands in the boxes with
     * the sign between them, or the whole expression in the first box.
     */
    public void showQuestion(int index) {
        // Cancels the old countdown and any pending move first, so the previous question can
        // neither tick nor advance into this one. It also sets timerPaused, which resumeQuestion
        // below clears.
        pauseTimer();
        currentQuestion = questions.get(index);
        canCheck = true;
        answered = false;
        // Full points until the first tick recomputes them from the time left.
        pointsPerAnswer = 500;
        pointsView.setText(getString(R.string.addition_sign) + pointsPerAnswer);

        // Every question starts with an empty answer, the theme text colour and transparent box
        // colours.
        answerInput.setText("");
        int textColor = AppUtils.resolveColor(this, R.attr.theme_text_color);
        answerInput.setTextColor(textColor);
        firstBox.setTextColor(textColor);
        secondBox.setTextColor(textColor);
        signView.setTextColor(textColor);
        firstBox.setColor(Color.TRANSPARENT);
        secondBox.setColor(Color.TRANSPARENT);

        // A non-empty text is shown whole in the first box with the sign and second box hidden; an
        // empty or null text means the operands and the category sign fill all three views.
        if (!TextUtils.isEmpty(currentQuestion.text)) {
            firstBox.setText(currentQuestion.text);
            signView.setVisibility(View.GONE);
            secondBox.setVisibility(View.GONE);
            questionText = currentQuestion.text;
        } else {
            firstBox.setText(currentQuestion.firstOperand);
            signView.setText(category.operationSign);
            secondBox.setText(currentQuestion.secondOperand);
            signView.setVisibility(View.VISIBLE);
            secondBox.setVisibility(View.VISIBLE);
            questionText = currentQuestion.firstOperand + " " + category.operationSign + " " + currentQuestion.secondOperand;
        }
        correctAnswer = currentQuestion.answer;
        Log.e("inputAnswer", "" + currentQuestion.answer);
        questionCountView.setText(String.valueOf(index + 1));

        // Every question starts with a full 30 seconds; resumeQuestion later continues from this
        // same field.
        remainingTime = 30;
        resumeQuestion(remainingTime);
    }

    /**
     * Goes on with the current question: restarts the countdown from seconds, or, when the
     * question was already answered or timed out, moves on to the next one.
     */
    public void resumeQuestion(int seconds) {
        timerPaused = false;
        // After the end nothing restarts, even when a dialog or onRestart asks to go on.
        if (gameFinished) {
            return;
        }
        // A question that is still open gets a fresh countdown of the saved seconds. A checked or
        // timed-out one only waits 400 ms and then advances, because its countdown has already
        // ended.
        if (canCheck) {
            startTimer(seconds);
        } else {
            handler.postDelayed(nextQuestionRunnable, 400);
        }
    }

    public void startTimer(int seconds) {
        // Only one countdown may run, so the old one is cancelled before the new one replaces it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millis) {
                // Whole seconds, truncated: a tick at 12 700 ms left gives 12. CountDownTimer
                // ticks once as soon as it starts, so a full question first shows 30.
                remainingTime = (int) (millis / 1000);
                timerText.setText(String.valueOf(remainingTime));
                progressBar.setProgress(remainingTime);
                // Points follow the seconds left through calculatePlusScore, so pointsPerAnswer is
                // current whenever an answer is checked.
                pointsPerAnswer = AppUtils.calculatePlusScore(remainingTime);
                pointsView.setText(getString(R.string.addition_sign) + pointsPerAnswer);
            }

            @Override
            public void onFinish() {
                // Running out of time costs a life and ends the question, unless it was already
                // checked and is about to move on.
                remainingTime = 0;
                timerText.setText("0");
                progressBar.setProgress(0);
                if (!canCheck) {
                    return;
                }
                // Cleared first, so a later check or a resume after the dialog cannot treat the
                // question as open.
                canCheck = false;
                lostLives++;
                updateLives();
                // lostLives > 2 means the third life is gone; a first or second loss only moves on
                // after 400 ms.
                if (lostLives > 2) {
                    if (!usedSecondChance) {
                        // The countdown is already over. Pausing here drops any pending advance
                        // and sets timerPaused, so onPause leaves the resume to the dialog's own
                        // callbacks.
                        pauseTimer();
                        // The activity is passed twice, once as the context and once as the
                        // listener for the dialog's choices.
                        AdFlow.showGameOverDialog(InputActivity.this, InputActivity.this);
                    } else {
                        finishGame();
                    }
                } else {
                    handler.postDelayed(nextQuestionRunnable, 400);
                }
            }
        }.start();
    }

    /**
     * Stops the countdown and drops a pending move to the next question, so nothing advances while
     * a dialog is open or the screen is paused. resumeQuestion goes on from there.
     */
    public void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Marks the question as held, so onPause neither pauses it again nor resumes it on its
        // own.
        timerPaused = true;
        handler.removeCallbacks(nextQuestionRunnable);
    }

    public void nextQuestion() {
        // Index 9 is the last of the ten questions, and moving past it ends the round.
        if (questionIndex < questions.size() - 1) {
            questionIndex++;
            showQuestion(questionIndex);
        } else {
            finishGame();
        }
    }

    public void updateCoins() {
        // Read back from storage instead of being counted here, so the view shows whatever was
        // last saved.
        coins = AppUtils.getCoins(getApplicationContext());
        coinView.setText(String.valueOf(coins));
    }

    public void updateScore() {
        scoreView.setText(String.valueOf(score));
    }

    /**
     * Draws the three hearts: the first lostLives as outlines (lost), the rest filled.
     */
    public void updateLives() {
        // Rebuilt from scratch each time. Example: lostLives 2 gives two outlines and then one
        // filled heart.
        livesLayout.removeAllViews();
        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(3, 3, 3, 3);
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundResource(lostLives > i ? R.drawable.ic_favorite_border_black_24dp : R.drawable.ic_favorite_black_24dp);
            livesLayout.addView(imageView);
        }
    }

    /**
     * Saves the round's counts, score and answers, then opens the score screen, after the
     * interstitial when one is loaded (its dismiss callback starts nextIntent).
     */
    public void finishGame() {
        // Runs only once: later calls from the timer, the dialog or a missing reward video return
        // here.
        if (gameFinished) {
            return;
        }
        gameFinished = true;
        canCheck = false;
        // Stops the countdown and any pending advance, so no further question appears behind the
        // score screen.
        pauseTimer();

        gameResult.rightCount = correctCount;
        gameResult.wrongCount = wrongCount;
        gameResult.score = score;
        // Counts and score are stored before navigating away.
        AppUtils.saveGameResult(this, gameResult);
        AppUtils.saveSession(category.title, gameResult.title, gameResult.level, getApplicationContext(), answerRecords);

        nextIntent = new Intent(this, ScoreActivity.class);
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            startActivity(nextIntent);
        }
    }

    @Override
    public void onRewardConfirmed(Dialog dialog) {
        // The confirming dialog closes before the video plays or the round ends.
        dialog.dismiss();
        if (rewardedAd != null) {
            // The reward outcome goes to InputRewardListener, not back through this method.
            rewardedAd.show(this, new InputRewardListener(this));
        } else {
            // Without a video there is no second chance, so the round ends.
            Log.d("--->AdMob", "The rewarded ad wasn't ready yet.");
            finishGame();
        }
    }

    @Override
    public void goToLevels() {
        // Marked finished so that no later timer or dialog callback resumes or saves the abandoned
        // round; nothing is saved on this path.
        gameFinished = true;
        pauseTimer();
        questions.clear();
        Intent intent = new Intent(this, LevelActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // finish() closes this screen, so going back from the levels list does not return to the
        // round.
        finish();
    }

    @Override
    public void onResumeTimer() {
        // Continues with the seconds saved on the last tick, or advances if the question was
        // already closed.
        resumeQuestion(remainingTime);
    }

    @Override
    public void onFinishRequested() {
        finishGame();
    }

    /**
     * Second chance: two lives come back, and the next third miss ends the round.
     */
    @Override
    public void onSecondChance() {
        usedSecondChance = true;
        // From 3 lost lives back to 1, so two hearts show filled again.
        lostLives = lostLives - 2;
        updateLives();
        // The question that cost the life is skipped, not retried; after the last question this
        // ends the round.
        nextQuestion();
    }

    @Override
    public void onBackPressed() {
        // The countdown holds while the exit dialog is open; super is not called, so the back key
        // never closes the screen by itself.
        pauseTimer();
        AdFlow.showExitDialog(this, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a running question. If a dialog has already paused it, resumeOnRestart stays
        // false and the dialog's own callback resumes it, so the countdown is never started twice.
        if (!timerPaused) {
            pauseTimer();
            resumeOnRestart = true;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The flag is cleared before resuming, so a later restart without a pause in between does
        // nothing.
        if (resumeOnRestart) {
            resumeOnRestart = false;
            resumeQuestion(remainingTime);
        }
    }
}
