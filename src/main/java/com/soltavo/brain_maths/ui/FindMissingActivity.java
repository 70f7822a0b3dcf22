/*
 * Runs one round of a four-choice missing-number quiz. GenerateQuestionsTask builds ten Question
 * objects off the main thread, then showQuestion fills the four cards and starts a 30-second
 * CountDownTimer. A tap goes through onClick to checkAnswer, which scores only the first
 * submission and plays feedback. It then posts showNextTask after 400 ms or, once three lives are
 * lost, opens the game-over dialog or ends the round; the timer's onFinish takes the same
 * life-loss path. lostLives, usedSecondChance, dialogOpen and remainingTime are shared by these
 * paths, the lifecycle methods and the dialog callbacks, and showScoreScreen saves the result
 * before ScoreActivity.
 */
package com.soltavo.brain_maths.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.utils.CenterLineTextView;

import animation.AnimatorHelper;
import animation.ViewAnimator;

import app.listeners.BaseActivity;
import app.listeners.FindMissingAdLoadCallback;
import app.listeners.FindMissingClickListener;
import app.listeners.FindMissingCompletionListener;
import app.listeners.FindMissingPlaybackListener;
import app.listeners.FindMissingRewardListener;
import app.listeners.FindMissingRewardedLoadCallback;
import app.listeners.ListLogger;
import app.listeners.UiRunnable;

import consent.AdConsent;

import models.AnswerRecord;
import models.GameResult;
import models.LevelSettings;
import models.OptionSlot;
import models.Question;

import app.ui.listeners.RandomUtils;

import app.miviro.MissingNumberQuestionGenerator;

import utils.AdFlow;
import utils.AppUtils;
import tools.QuizActions;
import tools.RewardConfirmListener;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class FindMissingActivity extends BaseActivity implements View.OnClickListener, QuizActions, RewardConfirmListener {
    /**
     * Numbers the AnswerRecord entries. It grows once per question, on the first tap only, so a
     * timeout adds no record.
     */
    public int answeredCount;
    /**
     * Stays null until an interstitial is loaded. While it is null, showScoreScreen starts
     * ScoreActivity itself.
     */
    public InterstitialAd interstitialAd;
    /**
     * Copy of the stored coin balance, refreshed by updateCoins. A right answer stores coins + 2
     * before reading it back.
     */
    public int coins;
    public LevelSettings category;
    /**
     * One entry per question answered by a tap. The whole list is handed to AppUtils.saveSession
     * when the round ends.
     */
    public List<AnswerRecord> answerRecords = new ArrayList();
    /**
     * Correct answer of the question on screen, copied into each AnswerRecord next to the chosen
     * value.
     */
    public String answerText;
    public ImageView audienceButton;
    public TextView audienceoption1;
    public TextView audienceoption2;
    public TextView audienceoption3;
    public TextView audienceoption4;
    /**
     * Gate for checkAnswer. showQuestion opens it, and the first tap or a timeout closes it, so
     * further taps on the same question do nothing.
     */
    public boolean canAnswer = true;
    public CardView card1;
    public CardView card2;
    public CardView card3;
    public CardView card4;
    public CountDownTimer countDownTimer;
    public TextView coinTv;
    public Question currentModel;
    /**
     * Index into quizModels. It starts at 0, and only nextQuestion moves it forward.
     */
    public int currentQuestion;
    public ImageView fiftyButton;
    public LinearLayout heartsView;
    /**
     * Built with the no-argument constructor when the activity is created, so it posts to the main
     * thread's looper, where showNextTask runs after the feedback delay.
     */
    public Handler handler = new Handler();
    /**
     * Lives lost this round. Wrong taps and timeouts add one each, onSecondChance takes two back,
     * and any value above 2 triggers the end-of-lives handling.
     */
    public int lostLives;
    public boolean questionActive;
    /**
     * Ensures that only the first answer to a question changes answeredCount, the counters, coins,
     * score and answerRecords. showQuestion resets it to false.
     */
    public boolean isCurrentQuestionSubmitted;
    public Intent launchIntent;
    public LinearLayout mLinear1;
    public LinearLayout mLinear2;
    public LinearLayout mLinear3;
    public LinearLayout mLinear4;
    public TextView option1;
    public TextView option2;
    public TextView option3;
    public TextView option4;
    public ProgressDialog progressDialog;
    public CenterLineTextView textView1;
    public Vibrator vibrator;
    public RewardedAd rewardedAd;
    public GameResult gameResult;
    public ProgressBar progressBar;
    /**
     * Question text as displayed, stored in each AnswerRecord. It keeps the previous value when
     * the new question's text is empty.
     */
    public String questionText;
    /**
     * Filled by GenerateQuestionsTask on a worker thread and first read on the main thread in
     * onPostExecute. It is cleared when the round ends or the player goes to the levels screen.
     */
    public List<Question> quizModels = new ArrayList();
    /**
     * Rebuilt by showQuestion in card order 1 to 4, so index i in checkAnswer matches
     * currentModel.options.get(i).
     */
    public List<OptionSlot> quizOptions = new ArrayList();
    public List<Integer> pollPercents = new ArrayList();
    /**
     * Whole seconds left on the countdown, updated on each tick. onRestart and onResumeTimer
     * restart the timer from this value, not from 30.
     */
    public int remainingTime;
    public int rightAnswerCount;
    public int score;

    public TextView levelView;
    /**
     * UiRunnable is given this activity and is the step posted after the 400 ms feedback delay.
     * stopTimer removes it from the handler.
     */
    public final Runnable showNextTask = new UiRunnable(this);
    public ImageView showAnswerButton;
    public TextView timerText;
    public TextView tv_plus_score;
    public TextView questionCountView;
    public TextView tv_score;
    public TextView tv_totalquestion;
    public TextView txt_right_count;
    public TextView txt_wrong_count;
    /**
     * Set by onSecondChance. Once true, the next time more than two lives are lost the round ends
     * without the game-over dialog.
     */
    public boolean usedSecondChance = false;
    public int wrongCount;
    /**
     * Becomes true on every tick and false in onFinish. stopTimer cancels countDownTimer only
     * while it is true.
     */
    public boolean timerActive;
    /** The exit or game-over dialog is open, so onRestart leaves the countdown stopped. */
    public boolean dialogOpen;
    /**
     * Points a right answer adds. showQuestion starts it at 500, and every tick replaces it with
     * AppUtils.calculatePlusScore(remainingTime).
     */
    public int plusScore;

    /**
     * Loads the interstitial; showScoreScreen shows interstitialAd when it is non-null. With consentStatus 2 the request carries the AdMob "npa" extra set to "1", which
     * asks for non-personalized ads.
     */
    public static void loadInterstitialAd(FindMissingActivity activity) {
        AdRequest.Builder builder = new AdRequest.Builder();
        Log.d("اعلان", "اعلان مخصص");
        if (AdConsent.consentStatus == 2) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            Log.d("اعلان", "اعلان غير  مخصص");
        }
        AdRequest adRequest = builder.build();
        // The load result goes to FindMissingAdLoadCallback, which is handed this activity.
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id), adRequest, new FindMissingAdLoadCallback(activity));
    }

    /**
     * Requests the rewarded ad with a plain AdRequest, without the npa extra that the interstitial
     * adds. The result goes to FindMissingRewardedLoadCallback, and onRewardConfirmed shows
     * rewardedAd only when it is non-null.
     */
    public static void loadRewardedAd(FindMissingActivity activity) {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        RewardedAd.load(activity, activity.getString(R.string.video_reward_ads), adRequest, new FindMissingRewardedLoadCallback(activity));
    }

    /**
     * Handles a tap on card index 0 to 3. canAnswer is cleared first so repeat taps are ignored,
     * and the timer and any pending step are stopped before feedback. A right answer raises the
     * counters, coins and score, turns the card green and moves on after 400 ms. A wrong answer
     * plays a sound, may vibrate, applies the penalty and costs a life.
     */
    public void checkAnswer(int index) {
        if (canAnswer) {
            canAnswer = false;
            stopTimer();
            CardView card = quizOptions.get(index).card;
            TextView option = quizOptions.get(index).option;
            String value = quizOptions.get(index).value;
            // While generation is still running currentModel is null, so an early tap only closes
            // canAnswer and stops the timer until showQuestion reopens them.
            if (currentModel != null) {
                if (!isCurrentQuestionSubmitted) {
                    // The count is raised before the record is built, so records are numbered from
                    // 1.
                    answeredCount++;
                    answerRecords.add(new AnswerRecord(answeredCount, questionText, answerText, value));
                }
                Log.e("checkAnswer==", value + "==" + currentModel.answer);
                option.setTextColor(Color.WHITE);

                // The check is a string comparison, so the option text must match the answer
                // exactly: "12" against "12" passes, "12.0" against "12" fails.
                if (value.equals(currentModel.answer)) {
                    if (!isCurrentQuestionSubmitted) {
                        isCurrentQuestionSubmitted = true;
                        rightAnswerCount++;
                        // Two coins per right answer. The balance is written as coins + 2, then
                        // updateCoins reads it back into coins and the label.
                        AppUtils.setCoins(getApplicationContext(), coins + 2);
                        updateCoins();
                        // A quick answer at a fresh question adds 500, so a score of 1000 becomes
                        // 1500. Later in the countdown the tick has lowered plusScore.
                        score = score+plusScore;
                        txt_right_count.setText(String.valueOf(rightAnswerCount));
                        updateScoreViews();
                    }

                    try {
                        // MediaPlayer.create returns null when it cannot prepare the sound. The
                        // call on the next line then throws, the catch logs it, and the visual
                        // feedback below still runs.
                        MediaPlayer player = MediaPlayer.create(this, R.raw.yes);
                        player.setOnCompletionListener(new FindMissingCompletionListener(this));
                        player.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    card.setCardBackgroundColor(AppUtils.resolveColor(this, R.attr.colorPrimary));
                    textView1.setColor(Color.TRANSPARENT);
                    card.setCardBackgroundColor(ContextCompat.getColor(this, R.color.right_green_color));
                    // The delay keeps the green card visible before UiRunnable moves on.
                    // stopTimer removes this callback if the screen pauses first.
                    handler.postDelayed(showNextTask, 400);
                } else {
                    try {
                        MediaPlayer player = MediaPlayer.create(this, R.raw.no);
                        player.setOnCompletionListener(new FindMissingPlaybackListener(this));
                        player.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Vibrates only when the user setting allows it. API 26 and above use
                    // VibrationEffect for 500 ms, and older devices use the 400 ms legacy call.
                    if (AppUtils.isVibrateEnabled(getApplicationContext()))
                    {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(400);
                        }
                    }
                    if (!isCurrentQuestionSubmitted) {
                        isCurrentQuestionSubmitted = true;
                        wrongCount++;
                        txt_wrong_count.setText(String.valueOf(wrongCount));
                        // The penalty is only applied while it leaves a positive score
                        int reducedScore = score - 250;
                        // With a score of 200 the result would be -50, so the score stays 200.
                        // With 800 it becomes 550.
                        if (reducedScore > 0) {
                            score = reducedScore;
                        }
                        updateScoreViews();
                    }
                    // Every wrong tap costs a life. Because canAnswer is already false, this runs
                    // at most once per question.
                    lostLives++;
                    updateHearts();
                    // textView1 is the question view. It turns red here, while the tapped card
                    // goes back to the primary color instead of turning green.
                    textView1.setColor(Color.RED);
                    card.setCardBackgroundColor(AppUtils.resolveColor(this, R.attr.colorPrimary));
                    textView1.setTextColor(ContextCompat.getColor(this, R.color.wrong_red_color));
                    // lostLives above 2 means the third life is lost. If the second chance is
                    // still unused, the timer is stopped and the game-over dialog offers it; once
                    // it has been used, the round ends at once.
                    if (lostLives > 2)
                    {
                        if (!usedSecondChance)
                        {
                            stopTimer();
                            dialogOpen = true;
                            AdFlow.showGameOverDialog(this, this);
                        }
                        else
                        {
                            showScoreScreen();
                        }
                    }
                    else
                    {
                        // With fewer than three lives lost, play continues after the same 400 ms
                        // delay used for a right answer.
                        handler.postDelayed(showNextTask, 400);
                    }
                }
            }
        }
    }

    /**
     * Reads the stored balance back so the field and the label match what AppUtils holds after
     * setCoins.
     */
    public void updateCoins() {
        coins = AppUtils.getCoins(getApplicationContext());
        coinTv.setText(String.valueOf(coins));
    }
    /**
     * Resets per-question state and fills the four cards from quizModels.get(questionIndex). The
     * countdown starts at 30 seconds before the views are filled, and plusScore is 500 until the
     * first tick recomputes it. questionIndex must be inside quizModels, and the question needs at
     * least four options, because option i is read for each card.
     */
    public void showQuestion(int questionIndex)
    {
        canAnswer = true;
        // stopTimer also removes a pending showNextTask, so a late post from the previous question
        // cannot skip this one.
        stopTimer();
        plusScore=500;
        remainingTime = 30;
        startTimer(remainingTime);
        isCurrentQuestionSubmitted = false;
        questionActive = true;
        // The slots are rebuilt each time, and the loop below resets visibility and colors on all
        // four cards. This undoes the green or red feedback and shows again any card hidden during
        // the previous question.
        quizOptions.clear();
        quizOptions.add(new OptionSlot(option1, card1, audienceoption1));
        quizOptions.add(new OptionSlot(option2, card2, audienceoption2));
        quizOptions.add(new OptionSlot(option3, card3, audienceoption3));
        quizOptions.add(new OptionSlot(option4, card4, audienceoption4));

        for (int i = 0; i < quizOptions.size(); i++)
        {

            quizOptions.get(i).card.setVisibility( View.VISIBLE);
            quizOptions.get(i).card.setCardBackgroundColor(AppUtils.resolveColor(this, R.attr.theme_cell_color));
            quizOptions.get(i).option.setTextColor(AppUtils.resolveColor(this, R.attr.theme_text_color));
            quizOptions.get(i).audienceText.setTextColor(AppUtils.resolveColor(this, R.attr.theme_text_color));
            quizOptions.get(i).audienceText.setVisibility(View.GONE);
        }

        currentModel = quizModels.get(questionIndex);
        textView1.setColor(Color.TRANSPARENT);

        questionCountView.setText(String.valueOf(questionIndex+1));
        textView1.setTextColor(AppUtils.resolveColor(this, R.attr.theme_text_color));

        // An empty text leaves the previous question on screen and questionText unchanged.
        if (!TextUtils.isEmpty(currentModel.text)) {
            textView1.setText(String.valueOf(currentModel.text));
            questionText = textView1.getText().toString();
        }
        answerText=currentModel.answer;
        Log.e("quizModel",""+currentModel.answer);
        // Long answers get smaller text on all four cards: "12345" (5 characters) is shown at 20,
        // "999" at 30.
        int textSize = currentModel.answer.length() >= 5 ? 20 : 30;

        for (int i = 0; i < quizOptions.size(); i++) {
            TextView option = quizOptions.get(i).option;
            String text = currentModel.options.get(i);
            option.setTextSize(textSize);
            option.setText(text);
            // The slot keeps the displayed text, so checkAnswer compares the option the player saw
            // with currentModel.answer.
            quizOptions.get(i).value=text;
        }

    }

    /**
     * Refreshes all three counters together, so callers change score, wrongCount or
     * rightAnswerCount first.
     */
    public void updateScoreViews() {
        tv_score.setText(String.valueOf(score));
        txt_wrong_count.setText(String.valueOf(wrongCount));
        txt_right_count.setText(String.valueOf(rightAnswerCount));
    }

    @Override
    public void goToLevels() {
        stopTimer();
        quizModels.clear();
        launchIntent = new Intent(this, LevelActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_missing);
        
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        gameResult = AppUtils.getGameResult(this);
        category = AppUtils.getSelectedCourse(this);
        progressDialog = new ProgressDialog(this);
        mLinear1 = findViewById(R.id.linear_1);
        mLinear2 = findViewById(R.id.linear_2);
        mLinear3 = findViewById(R.id.linear_3);
        mLinear4 = findViewById(R.id.linear_4);
        questionCountView = findViewById(R.id.tv_question_count);
        txt_right_count = findViewById(R.id.tv_right_count);
        tv_score = findViewById(R.id.tv_score);
        tv_plus_score = findViewById(R.id.tv_plus_score);
        txt_wrong_count = findViewById(R.id.tv_wrong_count);
        levelView = findViewById(R.id.tv_set);
        coinTv = findViewById(R.id.tv_coin);
        heartsView = findViewById(R.id.helpLineView);
        tv_totalquestion = findViewById(R.id.tv_total_count);


        textView1 = findViewById(R.id.textView1);
        card1 = findViewById(R.id.card_1);
        card2 = findViewById(R.id.card_2);
        card3 = findViewById(R.id.card_3);
        card4 = findViewById(R.id.card_4);
        option1 = findViewById(R.id.btn_op_1);
        option2 = findViewById(R.id.btn_op_2);
        option3 = findViewById(R.id.btn_op_3);
        option4 = findViewById(R.id.btn_op_4);
        progressBar = findViewById(R.id.progress_bar);
        timerText = findViewById(R.id.tv_timer);
        fiftyButton = findViewById(R.id.btn_fifty);
        showAnswerButton = findViewById(R.id.btn_timer);
        audienceButton = findViewById(R.id.btn_audiance);
        audienceoption1 = findViewById(R.id.audience_op_1);
        audienceoption2 = findViewById(R.id.audience_op_2);
        audienceoption3 = findViewById(R.id.audience_op_3);
        audienceoption4 = findViewById(R.id.audience_op_4);

        // The bar's maximum matches the 30-second question time, so its progress equals
        // remainingTime in seconds.
        progressBar.setMax(30);

        // gameResult.level is read here and again by the question generator, so
        // AppUtils.getGameResult must return a result.
        levelView.setText(getString(R.string.level) + ": " + gameResult.level);
        updateCoins();
        quizModels.clear();

        // The animator adds a press and release scale of 0.89 to the four answer rows. The answers
        // themselves arrive through onClick below.
        View[] quizResultViews = new View[]{mLinear1, mLinear2, mLinear3, mLinear4};
        ViewAnimator quizAnimator = new ViewAnimator(quizResultViews);
        quizAnimator.setScale(AnimatorHelper.MODE_SCALE, 0.89f);
        quizAnimator.setPressDuration(50);
        quizAnimator.setReleaseDuration(125);

        mLinear1.setOnClickListener(this);
        mLinear2.setOnClickListener(this);
        mLinear3.setOnClickListener(this);
        mLinear4.setOnClickListener(this);

        // One listener class serves the three helper buttons, each built with its own index 0, 1
        // or 2 and with this activity.
        fiftyButton.setOnClickListener(new FindMissingClickListener(this, 0));
        audienceButton.setOnClickListener(new FindMissingClickListener(this, 1));
        showAnswerButton.setOnClickListener(new FindMissingClickListener(this, 2));

        // Draws three full hearts and zeroed counters before any question exists.
        updateHearts();
        updateScoreViews();
        // Generation is asynchronous. The first question appears only in onPostExecute, and a tap
        // before that finds currentModel null.
        new GenerateQuestionsTask().execute(new Void[0]);

        // Both ad loads wait for SDK initialization. Until their callbacks store an ad, the ad
        // fields stay null and the code that uses them falls back or logs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initStatus) {
                loadInterstitialAd(FindMissingActivity.this);
                loadRewardedAd(FindMissingActivity.this);
            }
        } );
    }

    @Override
    public void onRewardConfirmed(Dialog dialog) {
        dialogOpen = false;
        if (rewardedAd != null) {
            rewardedAd.show(this, new FindMissingRewardListener( this));
        } else {
            Log.d("--->AdMob", "The rewarded ad wasn't ready yet.");
        }
        dialog.dismiss();
    }

    /**
     * Cancels the countdown and removes any queued showNextTask. cancel runs only while
     * timerActive is true, that is after at least one tick and before onFinish. startTimer also
     * cancels the previous countdown itself.
     */
    public void stopTimer() {
        if (timerActive) {
            countDownTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(showNextTask);
        }
    }

    /**
     * Ends the round. It copies the right and wrong counts and the score into gameResult, saves
     * it, and saves the session with answerRecords under the course title, game title and level.
     * It then either shows the loaded interstitial or starts ScoreActivity at once; with an
     * interstitial, launchIntent is prepared but not started here.
     */
    public void showScoreScreen() {
        // Only the counters and answerRecords are saved, so the questions can be dropped first.
        quizModels.clear();

        // Update the player's game result statistics
        gameResult.rightCount = rightAnswerCount;
        gameResult.wrongCount = wrongCount;
        gameResult.score = score;

        AppUtils.saveGameResult(this, gameResult);
        // category is the LevelSettings read by AppUtils.getSelectedCourse in onCreate.
        AppUtils.saveSession(category.title, gameResult.title, gameResult.level, getApplicationContext(), answerRecords);

        launchIntent = new Intent(this, ScoreActivity.class);
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            startActivity(launchIntent);
        }
    }
    /**
     * Redraws the three hearts: the first lostLives are drawn as outline icons and the rest as
     * filled. With lostLives 1, the first heart is an outline and two stay filled. -2 is
     * LayoutParams.WRAP_CONTENT.
     */
    public void updateHearts() {
        heartsView.removeAllViews();
        Log.e("lostLives",""+lostLives);
        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so each heart gets 3 px on every side whatever the
            // screen density.
            layoutParams.setMargins(3, 3, 3, 3);
            imageView.setLayoutParams( layoutParams);
            // With lostLives 3, all of i = 0, 1, 2 satisfy lostLives > i, so all three hearts are
            // outlines.
            imageView.setBackgroundResource(lostLives > i ? R.drawable.ic_favorite_border_black_24dp : R.drawable.ic_favorite_black_24dp);
            heartsView.addView(imageView);
        }
    }
    /**
     * Moves on while another question remains, or ends the round. With ten questions, index 9 is
     * the last one, and the call after it goes to showScoreScreen.
     */
    public void nextQuestion()
    {
        if (currentQuestion < quizModels.size() - 1) {
            currentQuestion++;
            showQuestion(currentQuestion);
        } else {
            showScoreScreen();
        }
    }

    /**
     * Replaces any existing countdown with a new one of duration seconds that ticks every second.
     * Each tick stores remainingTime and updates the label, the bar and plusScore. onFinish is a
     * timeout.
     */
    public void startTimer(int duration) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(duration * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerActive = true;
                // The cast applies to millisUntilFinished before the division. It is at most
                // duration * 1000, so it fits an int.
                remainingTime = (int) millisUntilFinished / 1000;
                // The label and the bar show the same whole seconds: 12800 ms left gives 12.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                progressBar.setProgress(remainingTime);
                // plusScore follows the clock, so a later answer earns what calculatePlusScore
                // returns for fewer seconds.
                plusScore= AppUtils.calculatePlusScore(remainingTime);
                tv_plus_score.setText(getString(R.string.addition_sign) + plusScore);
            }

            @Override
            public void onFinish() {
                // Running out of time costs a life like a wrong tap, but it does not change
                // wrongCount, the score or answerRecords.
                timerActive = false;
                // Closing canAnswer makes a tap after the timeout do nothing, and the missed
                // question adds no AnswerRecord.
                canAnswer = false;
                lostLives++;
                updateHearts();
                // Same three-life rule as a wrong tap in checkAnswer: the dialog once while the
                // second chance is unused, otherwise the round ends.
                if (lostLives > 2) {
                    if (!usedSecondChance) {
                        stopTimer();
                        dialogOpen = true;
                        AdFlow.showGameOverDialog(FindMissingActivity.this, FindMissingActivity.this);
                    } else {
                        showScoreScreen();
                    }
                } else {
                    handler.postDelayed(showNextTask, 400);
                }
            }
        }.start();
    }

    @Override
    public void onResumeTimer() {
        dialogOpen = false;
        startTimer(remainingTime);
    }

    @Override
    public void onBackPressed() {
        stopTimer();
        dialogOpen = true;
        AdFlow.showExitDialog(this,this);
    }


    @Override
    public void onClick(View v) {
        int answerIndex = 0;
        int id = v.getId();
        if (id != R.id.linear_1) {
            if (id == R.id.linear_2) {
                answerIndex = 1;
            } else if (id == R.id.linear_3) {
                answerIndex = 2;
            } else if (id == R.id.linear_4) {
                answerIndex = 3;
            } else {
                return;
            }
        }
        checkAnswer(answerIndex);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    /**
     * Restarts from remainingTime after the activity was stopped, unless a dialog holds the
     * round. onPause has already cancelled the old countdown.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (!dialogOpen) {
            startTimer(remainingTime);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFinishRequested() {
        showScoreScreen();
    }

    /**
     * Second chance: usedSecondChance makes the next third miss end the round, and two lives are given
     * back, so lostLives 3 becomes 1.
     */
    @Override
    public void onSecondChance() {
        usedSecondChance=true;
        lostLives = lostLives-2;
        updateHearts();
        // The question that cost the third life is not repeated. If it was the last one,
        // nextQuestion ends the round.
        nextQuestion();
    }

    /**
     * Builds ten questions in the background while a progress dialog is shown. The branch is
     * chosen by matching generator.tableTitle against localized string resources, and any title that
     * matches none of them falls back to makeSumQuestion.
     */
    public class GenerateQuestionsTask extends AsyncTask<Void, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            FindMissingActivity.this.progressDialog.setMessage(getString(R.string.please_wait));
            FindMissingActivity.this.progressDialog.show();
        }

        @Override
        public String doInBackground(Void... args) {
            MissingNumberQuestionGenerator generator = new MissingNumberQuestionGenerator(FindMissingActivity.this, category, gameResult.level);
            for (int questionNumber = 0; questionNumber < 10; questionNumber++) {
                Question question = null;
                if (generator.tableTitle.equals(generator.context.getString(R.string.addition_table))) {
                    question = generator.makeSumQuestion();
                } else if (generator.tableTitle.equals(generator.context.getString(R.string.subtraction_table))) {
                    if (generator.difficulty == 1) {
                        generator.firstNumber = RandomUtils.randomInRange(100, 50);
                        generator.secondNumber = RandomUtils.randomInRange(50, 10);
                    } else if (generator.difficulty == 2) {
                        generator.firstNumber = RandomUtils.randomInRange(501, 500);
                        generator.secondNumber = new Random().nextInt(401) + 100;
                    } else {
                        generator.firstNumber = RandomUtils.randomInRange(1001, 1000);
                        generator.secondNumber = new Random().nextInt(401) + 100;
                    }
                    // answer is set before buildIntOptions, so the options are built from the
                    // difference.
                    generator.answer = generator.firstNumber - generator.secondNumber;
                    generator.buildIntOptions();
                    // hiddenPart decides which part the text replaces with "?": 1 the first
                    // number, 2 the second, otherwise the result.
                    if (generator.hiddenPart == 1) {
                        // With firstNumber 80 and secondNumber 30, hiddenPart 1 gives "? " +
                        // operationSign + " 30 = 50".
                        generator.questionText = "? " + generator.settings.operationSign + " " + generator.secondNumber + " = " + (generator.firstNumber - generator.secondNumber);
                    } else if (generator.hiddenPart == 2) {
                        generator.questionText = generator.firstNumber + " " + generator.settings.operationSign + " ? = " + (generator.firstNumber - generator.secondNumber);
                    } else {
                        generator.questionText = generator.firstNumber + " " + generator.settings.operationSign + " " + generator.secondNumber + " = ?";
                    }
                    generator.question.text = generator.questionText;
                    question = generator.question;
                } else if (generator.tableTitle.equals(generator.context.getString(R.string.multiplication_table))) {
                    if (generator.difficulty == 1) {
                        generator.firstNumber = RandomUtils.randomInRange(10, 1);
                        generator.secondNumber = RandomUtils.randomInRange(10, 1);
                    } else if (generator.difficulty == 2) {
                        generator.firstNumber = RandomUtils.randomInRange(10, 21);
                        generator.secondNumber = RandomUtils.randomInRange(10, 21);
                    } else {
                        generator.firstNumber = RandomUtils.randomInRange(1000, 10);
                        generator.secondNumber = RandomUtils.randomInRange(50, 10);
                    }
                    // The product is an int: 7 and 8 give 56, and hiddenPart 2 then reads "7 " +
                    // operationSign + " ? = 56".
                    generator.answer = generator.firstNumber * generator.secondNumber;
                    generator.buildIntOptions();
                    if (generator.hiddenPart == 1) {
                        generator.questionText = "? " + generator.settings.operationSign + " " + generator.secondNumber + " = " + (generator.firstNumber * generator.secondNumber);
                    } else if (generator.hiddenPart == 2) {
                        generator.questionText = generator.firstNumber + " " + generator.settings.operationSign + " ? = " + (generator.firstNumber * generator.secondNumber);
                    } else {
                        generator.questionText = generator.firstNumber + " " + generator.settings.operationSign + " " + generator.secondNumber + " = ?";
                    }
                    generator.question.text = generator.questionText;
                    question = generator.question;
                } else if (generator.tableTitle.equals(generator.context.getString(R.string.division_table))) {
                    if (generator.difficulty == 1) {
                        generator.baseValue = RandomUtils.randomInRange(90, 10);
                        generator.divisor = (new Random().nextInt(6) + 5);
                    } else if (generator.difficulty == 2) {
                        generator.baseValue = (new Random().nextInt(900) + 100);
                        generator.divisor = (new Random().nextInt(6) + 5);
                    } else {
                        generator.baseValue = (new Random().nextInt(9500) + 500);
                        generator.divisor = RandomUtils.randomInRange(51, 50);
                    }
                    generator.answerValue = generator.baseValue / generator.divisor;
                    generator.hiddenPart = RandomUtils.randomInRange(3, 1);
                    // This branch draws its own hiddenPart. The answer becomes the hidden number:
                    // 1 gives the dividend, 2 the divisor, and otherwise the quotient stays.
                    if (generator.hiddenPart == 1) {
                        generator.answerValue = generator.baseValue;
                    } else if (generator.hiddenPart == 2) {
                        generator.answerValue = generator.divisor;
                    }
                    // Three distractors at +10, -10 and +20 from the answer, with -10 replaced by
                    // +15 when it would drop below zero. An answer of 7 gives 17, 22 (since -3 <
                    // 0), 27 and 7.
                    double valuePlusTen = generator.answerValue + 10.0d;
                    double valueMinusTen = generator.answerValue - 10.0d;
                    double valuePlusTwenty = generator.answerValue + 20.0d;
                    if (valueMinusTen < 0.0d) {
                        valueMinusTen = generator.answerValue + 15.0d;
                    }
                    ArrayList<String> choicesList = new ArrayList<>();
                    choicesList.add(AppUtils.formatNumber(valuePlusTen));
                    choicesList.add(AppUtils.formatNumber(valueMinusTen));
                    choicesList.add(AppUtils.formatNumber(valuePlusTwenty));
                    choicesList.add(AppUtils.formatNumber(generator.answerValue));
                    // A new Question replaces the generator's, so the four options built here are
                    // the only ones it holds.
                    generator.question = new Question();
                    generator.question.answer = AppUtils.formatNumber(generator.answerValue);
                    // Shuffling places the right answer on a random card.
                    Collections.shuffle(choicesList);
                    generator.question.options = choicesList;
                    if (generator.hiddenPart == 1) {
                        // The quotient is recomputed for the text with formatNumber, and the int
                        // casts drop any fractional part from the operands shown.
                        generator.questionText = "? " + generator.settings.operationSign + " " + ((int) generator.divisor) + " = " + AppUtils.formatNumber(generator.baseValue / generator.divisor);
                    } else if (generator.hiddenPart == 2) {
                        generator.questionText = ((int) generator.baseValue) + " " + generator.settings.operationSign + " ? = " + AppUtils.formatNumber(generator.baseValue / generator.divisor);
                    } else {
                        generator.questionText = ((int) generator.baseValue) + " " + generator.settings.operationSign + " " + ((int) generator.divisor) + " = ?";
                    }
                    generator.question.text = generator.questionText;
                    question = generator.question;
                } else if (generator.tableTitle.equals(generator.context.getString(R.string.square_table))) {
                    Random rand = new Random();
                    if (generator.difficulty == 1) {
                        // nextInt(n) returns 0 to n-1, so the base is 1 to 100 at difficulty 1,
                        // 100 to 599 at difficulty 2 and 900 to 1899 otherwise.
                        generator.firstNumber = rand.nextInt(100) + 1;
                    } else if (generator.difficulty == 2) {
                        generator.firstNumber = rand.nextInt(500) + 100;
                    } else {
                        generator.firstNumber = rand.nextInt(1000) + 900;
                    }
                    // The largest base, 1899, squares to 3606201, which fits an int.
                    generator.answer = generator.firstNumber * generator.firstNumber;
                    generator.questionText = generator.firstNumber + generator.context.getString(R.string.space) + generator.settings.operationSign;
                    // refreshIntOptions takes the answer as a BigInteger, the same form the
                    // factorial branch passes.
                    generator.refreshIntOptions(BigInteger.valueOf(generator.answer));
                    // Only two cases here: 1 hides the base, and any other hiddenPart hides the
                    // square.
                    if (generator.hiddenPart == 1) {
                        generator.questionText = "? " + generator.settings.operationSign + " = " + (generator.firstNumber * generator.firstNumber);
                    } else {
                        generator.questionText = generator.firstNumber + " " + generator.settings.operationSign + " = ?";
                    }
                    generator.question.text = generator.questionText;
                    question = generator.question;
                } else if (generator.tableTitle.equals(generator.context.getString(R.string.square_root_table))) {
                    Random rand = new Random();
                    if (generator.difficulty == 1) {
                        // The base is 1 to 100, 500 to 2499 or 2000 to 5999. Non-squares give
                        // fractional roots, such as sqrt(50) at about 7.07, which is why the
                        // decimal option builder is used.
                        generator.baseValue = (rand.nextInt(100) + 1);
                    } else if (generator.difficulty == 2) {
                        generator.baseValue = (rand.nextInt(2000) + 500);
                    } else {
                        generator.baseValue = (rand.nextInt(4000) + 2000);
                    }
                    generator.answerValue = Math.sqrt(generator.baseValue);
                    generator.questionText = generator.settings.operationSign + ((int) generator.baseValue);
                    generator.buildDecimalOptions();
                    if (generator.hiddenPart == 1) {
                        generator.questionText = generator.settings.operationSign + " ? = " + AppUtils.formatNumber(Math.sqrt(generator.baseValue));
                    } else {
                        generator.questionText = generator.settings.operationSign + ((int) generator.baseValue) + " = ?";
                    }
                    generator.question.text = generator.questionText;
                    question = generator.question;
                } else if (generator.tableTitle.equals(generator.context.getString(R.string.cube_table))) {
                    Random rand = new Random();
                    if (generator.difficulty == 1) {
                        generator.baseValue = (rand.nextInt(100) + 1);
                    } else if (generator.difficulty == 2) {
                        generator.baseValue = (rand.nextInt(500) + 100);
                    } else {
                        generator.baseValue = (rand.nextInt(700) + 500);
                    }
                    // The cube is a double: a base of 12 gives 1728.0, and the largest base, 1199,
                    // still fits exactly.
                    generator.answerValue = Math.pow(generator.baseValue, 3.0d);
                    generator.questionText = ((int) generator.baseValue) + generator.context.getString(R.string.space) + generator.settings.operationSign;
                    generator.buildDecimalOptions();
                    if (generator.hiddenPart == 1) {
                        generator.questionText = "? " + generator.settings.operationSign + " = " + AppUtils.formatNumber(Math.pow(generator.baseValue, 3.0d));
                    } else {
                        generator.questionText = ((int) generator.baseValue) + generator.settings.operationSign + " = ?";
                    }
                    generator.question.text = generator.questionText;
                    question = generator.question;
                } else if (generator.tableTitle.equals(generator.context.getString(R.string.cube_root_table))) {
                    Random rand = new Random();
                    if (generator.difficulty == 1) {
                        // At difficulty 1 the base runs from 2 to 101.
                        generator.baseValue = (rand.nextInt(100) + 2);
                    } else if (generator.difficulty == 2) {
                        generator.baseValue = (rand.nextInt(2000) + 500);
                    } else {
                        generator.baseValue = (rand.nextInt(4000) + 2000);
                    }
                    generator.answerValue = Math.cbrt(generator.baseValue);
                    generator.questionText = generator.settings.operationSign + ((int) generator.baseValue);
                    generator.buildDecimalOptions();
                    if (generator.hiddenPart == 1) {
                        generator.questionText = generator.settings.operationSign + " ? = " + AppUtils.formatNumber(Math.cbrt(generator.baseValue));
                    } else {
                        generator.questionText = generator.settings.operationSign + ((int) generator.baseValue) + " = ?";
                    }
                    generator.question.text = generator.questionText;
                    question = generator.question;
                } else if (generator.tableTitle.equals(generator.context.getString(R.string.factorial_table))) {
                    if (generator.difficulty == 1) {
                        generator.firstNumber = RandomUtils.randomInRange(16, 5);
                    } else if (generator.difficulty == 2) {
                        generator.firstNumber = RandomUtils.randomInRange(21, 20);
                    } else {
                        generator.firstNumber = RandomUtils.randomInRange(61, 40);
                    }
                    // The product is built as a BigInteger from 1 because values such as 21!
                    // exceed long. A firstNumber of 0 or less leaves it at 1.
                    BigInteger factorial = BigInteger.ONE;
                    for (int i = 1; i <= generator.firstNumber; i++) {
                        factorial = factorial.multiply(BigInteger.valueOf(i));
                    }
                    generator.questionText = generator.firstNumber + generator.settings.operationSign;
                    Log.e("doubleAnswer", factorial + "===" + generator.settings.operationSign + "====" + generator.questionText);
                    generator.refreshIntOptions(factorial);
                    if (factorial.signum() < 0) {
                        if (generator.hiddenPart == 1) {
                            generator.questionText = "? " + generator.settings.operationSign + " = " + factorial;
                        } else {
                            generator.questionText = generator.firstNumber + " " + generator.settings.operationSign + " = ?";
                        }
                    } else if (generator.hiddenPart == 1) {
                        generator.questionText = "? " + generator.settings.operationSign + " = " + factorial;
                    } else {
                        generator.questionText = generator.firstNumber + " " + generator.settings.operationSign + " = ?";
                    }
                    generator.question.text = generator.questionText;
                    question = generator.question;
                } else if (generator.tableTitle.equals(generator.context.getString(R.string.mixed_table))) {
                    question = generator.makeMixedQuestion();
                } else if (generator.tableTitle.equals(generator.context.getString(R.string.addition_subtraction_table))) {
                    Random rand = new Random();
                    boolean[] isPositive = new boolean[3];
                    // Each flag is true with even odds: (int)(Math.random() * 2) is 0 or 1, adding
                    // 1 gives 1 or 2, and the flag is true for 1.
                    isPositive[0] = ((double) ((int) (Math.random() * 2.0d))) + 1 == 1.0d;
                    isPositive[1] = ((double) ((int) (Math.random() * 2.0d))) + 1 == 1.0d;
                    int uNum = 0;
                    int vNum = 0;
                    int wNum = 0;
                    if (generator.difficulty == 1) {
                        uNum = rand.nextInt(100) + 1;
                        vNum = rand.nextInt(100) + 1;
                        wNum = rand.nextInt(20) + 1;
                    } else if (generator.difficulty == 2) {
                        uNum = rand.nextInt(1000) + 1;
                        vNum = rand.nextInt(1000) + 1;
                        wNum = rand.nextInt(500) + 1;
                    } else {
                        uNum = rand.nextInt(9999) + 1;
                        vNum = rand.nextInt(9999) + 1;
                        wNum = rand.nextInt(500) + 1;
                    }
                    // Values 1 to 3 hide one operand, and any other hiddenPart hides the result.
                    generator.hiddenPart = RandomUtils.randomInRange(4, 1);
                    // The two flags choose the signs. Both true gives u + v - w, only the first
                    // gives u - v - w, only the second gives u - v + w, and neither gives u + v +
                    // w.
                    if (isPositive[0]) {
                        if (isPositive[1]) {
                            // With u 40, v 25 and w 5 the answer is 60. hiddenPart 3 puts the "?"
                            // inside the bracket in place of 5.
                            generator.answer = (uNum + vNum) + -wNum;
                            if (generator.hiddenPart == 1) {
                                generator.questionText = "? " + generator.plusSign + vNum + generator.plusSign + "(" + generator.minusSign + wNum + ") = " + generator.answer;
                            } else if (generator.hiddenPart == 2) {
                                generator.questionText = uNum + "" + generator.plusSign + " ? " + generator.plusSign + "(" + generator.minusSign + wNum + ") = " + generator.answer;
                            } else if (generator.hiddenPart == 3) {
                                generator.questionText = uNum + "" + generator.plusSign + vNum + generator.plusSign + "(" + generator.minusSign + " ? ) = " + generator.answer;
                            } else {
                                generator.questionText = uNum + "" + generator.plusSign + vNum + generator.plusSign + "(" + generator.minusSign + wNum + ") = ?";
                            }
                        } else {
                            generator.answer = (uNum + -vNum) + -wNum;
                            if (generator.hiddenPart == 1) {
                                generator.questionText = "? " + generator.plusSign + "(" + generator.minusSign + vNum + ")" + generator.plusSign + "(" + generator.minusSign + wNum + ") = " + generator.answer;
                            } else if (generator.hiddenPart == 2) {
                                generator.questionText = uNum + "" + generator.plusSign + "(" + generator.minusSign + " ? )" + generator.plusSign + "(" + generator.minusSign + wNum + ") = " + generator.answer;
                            } else if (generator.hiddenPart == 3) {
                                generator.questionText = uNum + "" + generator.plusSign + "(" + generator.minusSign + vNum + ")" + generator.plusSign + "(" + generator.minusSign + " ? ) = " + generator.answer;
                            } else {
                                generator.questionText = uNum + "" + generator.plusSign + "(" + generator.minusSign + vNum + ")" + generator.plusSign + "(" + generator.minusSign + wNum + ") = ?";
                            }
                        }
                    } else if (isPositive[1]) {
                        generator.answer = (uNum + -vNum) + wNum;
                        generator.questionText = uNum + "" + generator.plusSign + "(" + generator.minusSign + vNum + ")" + generator.plusSign + wNum;
                        if (generator.hiddenPart == 1) {
                            generator.questionText = "? " + generator.plusSign + "(" + generator.minusSign + vNum + ")" + generator.plusSign + wNum + " = " + generator.answer;
                        } else if (generator.hiddenPart == 2) {
                            generator.questionText = uNum + "" + generator.plusSign + "(" + generator.minusSign + " ? )" + generator.plusSign + wNum + " = " + generator.answer;
                        } else if (generator.hiddenPart == 3) {
                            generator.questionText = uNum + "" + generator.plusSign + "(" + generator.minusSign + vNum + ")" + generator.plusSign + " ?  = " + generator.answer;
                        } else {
                            generator.questionText = uNum + "" + generator.plusSign + "(" + generator.minusSign + vNum + ")" + generator.plusSign + wNum + " = ?";
                        }
                    } else {
                        generator.answer = (uNum + vNum) + wNum;
                        generator.questionText = uNum + "" + generator.plusSign + vNum + generator.plusSign + wNum;
                        if (generator.hiddenPart == 1) {
                            generator.questionText = "? " + generator.plusSign + vNum + generator.plusSign + wNum + " = " + generator.answer;
                        } else if (generator.hiddenPart == 2) {
                            generator.questionText = uNum + "" + generator.plusSign + " ? " + generator.plusSign + wNum + " = " + generator.answer;
                        } else if (generator.hiddenPart == 3) {
                            generator.questionText = uNum + "" + generator.plusSign + vNum + generator.plusSign + " ?  = " + generator.answer;
                        } else {
                            generator.questionText = uNum + "" + generator.plusSign + vNum + generator.plusSign + wNum + " = ?";
                        }
                    }
                    // The answer becomes the hidden number: hiddenPart 1 gives uNum, 2 gives
                    // vNum, 3 gives wNum, and otherwise the computed result stays.
                    if (generator.hiddenPart == 1) {
                        generator.answer = uNum;
                    } else if (generator.hiddenPart == 2) {
                        generator.answer = vNum;
                    } else if (generator.hiddenPart == 3) {
                        generator.answer = wNum;
                    }
                    // Same distractor rule as the division branch, in ints. An answer of 4 gives
                    // 14, 19 (since -6 < 0), 24 and 4.
                    int answerPlusTen = generator.answer + 10;
                    int answerMinusTen = generator.answer - 10;
                    if (answerMinusTen < 0) {
                        answerMinusTen = generator.answer + 15;
                    }
                    int answerPlusTwenty = generator.answer + 20;
                    ArrayList<String> choicesList = new ArrayList<>();
                    choicesList.add(String.valueOf(answerPlusTen));
                    choicesList.add(String.valueOf(answerMinusTen));
                    choicesList.add(String.valueOf(answerPlusTwenty));
                    choicesList.add(String.valueOf(generator.answer));
                    generator.question = new Question();
                    generator.question.answer = String.valueOf(generator.answer);
                    Collections.shuffle(choicesList);
                    generator.question.options = choicesList;
                    generator.question.text = generator.questionText;
                    question = generator.question;
                } else if (generator.tableTitle.equals(generator.context.getString(R.string.complicated_multiplication_table))) {
                    Random rand = new Random();
                    boolean[] isPositive = new boolean[2];
                    // Only the first flag is drawn: true gives u - v·w, false gives u + v·w.
                    isPositive[0] = ((double) ((int) (Math.random() * 2.0d))) + 1 == 1.0d;
                    int uNum = 0;
                    int vNum = 0;
                    int wNum = 0;
                    if (generator.difficulty == 1) {
                        uNum = rand.nextInt(100) + 1;
                        vNum = rand.nextInt(50) + 1;
                        wNum = rand.nextInt(20) + 1;
                    } else if (generator.difficulty == 2) {
                        uNum = rand.nextInt(1000) + 1;
                        vNum = rand.nextInt(100) + 1;
                        wNum = rand.nextInt(50) + 1;
                    } else {
                        uNum = rand.nextInt(9999) + 1;
                        vNum = rand.nextInt(1000) + 1;
                        wNum = rand.nextInt(500) + 1;
                    }
                    generator.hiddenPart = RandomUtils.randomInRange(4, 1);
                    if (isPositive[0]) {
                        // With u 100, v 6 and w 5 this branch gives 70.
                        generator.answer = uNum + (-(vNum * wNum));
                        if (generator.hiddenPart == 1) {
                            generator.questionText = "? " + generator.plusSign + "(" + generator.minusSign + vNum + ")" + generator.timesSign + wNum + " = " + generator.answer;
                        } else if (generator.hiddenPart == 2) {
                            generator.questionText = uNum + "" + generator.plusSign + "(" + generator.minusSign + " ? )" + generator.timesSign + wNum + " = " + generator.answer;
                        } else if (generator.hiddenPart == 3) {
                            generator.questionText = uNum + "" + generator.plusSign + "(" + generator.minusSign + vNum + ")" + generator.timesSign + " ? = " + generator.answer;
                        } else {
                            generator.questionText = uNum + "" + generator.plusSign + "(" + generator.minusSign + vNum + ")" + generator.timesSign + wNum + " = ?";
                        }
                    } else {
                        generator.answer = uNum + (vNum * wNum);
                        generator.questionText = uNum + "" + generator.plusSign + vNum + generator.timesSign + wNum;
                        if (generator.hiddenPart == 1) {
                            generator.questionText = "? " + generator.plusSign + vNum + generator.timesSign + wNum + " = " + generator.answer;
                        } else if (generator.hiddenPart == 2) {
                            generator.questionText = uNum + "" + generator.plusSign + " ? " + generator.timesSign + wNum + " = " + generator.answer;
                        } else if (generator.hiddenPart == 3) {
                            generator.questionText = uNum + "" + generator.plusSign + vNum + generator.timesSign + " ? = " + generator.answer;
                        } else {
                            generator.questionText = uNum + "" + generator.plusSign + vNum + generator.timesSign + wNum + " = ?";
                        }
                    }
                    // As in the previous branch, the answer becomes the hidden operand before the
                    // distractors are built.
                    if (generator.hiddenPart == 1) {
                        generator.answer = uNum;
                    } else if (generator.hiddenPart == 2) {
                        generator.answer = vNum;
                    } else if (generator.hiddenPart == 3) {
                        generator.answer = wNum;
                    }
                    int answerPlusTen = generator.answer + 10;
                    int answerMinusTen = generator.answer - 10;
                    if (answerMinusTen < 0) {
                        answerMinusTen = generator.answer + 15;
                    }
                    int answerPlusTwenty = generator.answer + 20;
                    ArrayList<String> choicesList = new ArrayList<>();
                    choicesList.add(String.valueOf(answerPlusTen));
                    choicesList.add(String.valueOf(answerMinusTen));
                    choicesList.add(String.valueOf(answerPlusTwenty));
                    choicesList.add(String.valueOf(generator.answer));
                    generator.question = new Question();
                    generator.question.answer = String.valueOf(generator.answer);
                    Collections.shuffle(choicesList);
                    generator.question.options = choicesList;
                    generator.question.text = generator.questionText;
                    question = generator.question;
                } else if (generator.tableTitle.equals(generator.context.getString(R.string.complicated_division_table))) {
                    question = generator.makeComplicatedDivisionQuestion();
                } else {
                    question = generator.makeSumQuestion();
                }
                ListLogger.logListSize(question.options, new StringBuilder(), "quizModel===");
                quizModels.add(question);
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            ListLogger.logListSize(quizModels, new StringBuilder(), "quizModelList");
            progressDialog.dismiss();
            tv_totalquestion.setText(getString(R.string.slash)+quizModels.size());
            if (quizModels.size() > 0) {
                showQuestion(currentQuestion);
            }
        }
    }

}
