/*
 * Runs a self-paced drill: onCreate reads the stored table and course, buildQuestions makes the
 * shuffled questions and options, and showQuestion puts each one on the four option cards with a
 * fresh countdown. A tap or a timeout closes the question by clearing canAnswer, marks the right
 * option and posts nextQuestionRunnable one second later. The next showQuestion first stops any
 * old timer and resets the card colours. onDestroy cancels both the timer and the pending post, so
 * neither touches the views after the screen is gone.
 */
package com.soltavo.brain_maths.ui;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltavo.brain_maths.R;

import adapters.TablePagerAdapter;

import app.listeners.BaseActivity;
import app.listeners.LearnQuizSoundListener;
import app.listeners.LearnQuizSoundReleaseListener;
import app.listeners.UiRunnable;

import models.LevelSettings;
import models.Question;
import models.TableModel;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Practice quiz on the table chosen in LearnTableActivity: the ten rows "n op 1" … "n op 10" of
 * table n in random order, each with four options taken from the same table and a 30-second
 * timer. The next question follows after a short pause; at the end UiRunnable shows the result
 * dialog with the right and wrong counts.
 */
public class LearnQuizActivity extends BaseActivity implements View.OnClickListener {

    public static final int QUESTION_TIME = 30;

    public List<Question> questions = new ArrayList<>();
    public int questionIndex;
    public Question currentQuestion;
    public boolean isFinished;
    /**
     * True only while the current question waits for a pick; both a tap and the timeout clear it,
     * so only one of them is counted.
     */
    public boolean canAnswer;
    public int rightCount;
    public int wrongCount;
    /**
     * Stays 1 when no table state is stored.
     */
    public int table = 1;

    public TextView titleView;
    public TextView questionView;
    public TextView questionCountView;
    public TextView rightCountView;
    public TextView wrongCountView;
    public TextView timerText;
    public ProgressBar progressBar;
    /**
     * Always four cards, matching the four options each question gets.
     */
    public TextView[] optionViews;

    public CountDownTimer countDownTimer;
    public Handler handler = new Handler();
    /**
     * The same instance is posted and removed, so onDestroy can cancel a pending move.
     */
    public final Runnable nextQuestionRunnable = new UiRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_quiz);

        titleView = findViewById(R.id.tv_title);
        questionView = findViewById(R.id.tv_question);
        questionCountView = findViewById(R.id.tv_question_count);
        rightCountView = findViewById(R.id.tv_right_count);
        wrongCountView = findViewById(R.id.tv_wrong_count);
        timerText = findViewById(R.id.tv_timer);
        progressBar = findViewById(R.id.progress_bar);
        optionViews = new TextView[]{findViewById(R.id.btn_op_1), findViewById(R.id.btn_op_2),
                findViewById(R.id.btn_op_3), findViewById(R.id.btn_op_4)};
        for (TextView option : optionViews) {
            option.setOnClickListener(this);
        }
        progressBar.setMax(QUESTION_TIME);

        // The table shown on LearnTableActivity: its range start (1 or 11) plus the selected tab.
        TableModel state = AppUtils.getTableModel(this);
        // Example: range start 11 on the third tab (page 2) gives table 13; a stored table below 1
        // counts as 1.
        if (state != null) {
            table = Math.max(state.table, 1) + state.page;
        }
        LevelSettings settings = AppUtils.getSelectedCourse(this);
        titleView.setText(settings.title + " " + table);

        buildQuestions(settings);
        rightCountView.setText(String.valueOf(rightCount));
        wrongCountView.setText(String.valueOf(wrongCount));
        questionIndex = 0;
        showQuestion(questionIndex);
    }

    /**
     * One question per row of the table for the category's operation, with three other rows of
     * the same table as the wrong options.
     */
    public void buildQuestions(LevelSettings settings) {
        questions.clear();
        String sign = settings.operationSign;
        List<String> results = new ArrayList<>();
        // Rows are computed once so that the wrong options can be drawn from the same table.
        // Example for multiplication with table 3: 3, 6 and so on up to 30.
        for (int k = 1; k <= TablePagerAdapter.TABLE_SIZE; k++) {
            results.add(AppUtils.formatNumber(compute(settings, table, k)));
        }
        for (int k = 1; k <= TablePagerAdapter.TABLE_SIZE; k++) {
            String answer = results.get(k - 1);
            List<String> others = new ArrayList<>();
            for (String result : results) {
                // Keeps the distinct results other than the answer, so a value never appears twice
                // and never as a wrong option; others.get(2) below needs at least three of them.
                if (!result.equals(answer) && !others.contains(result)) {
                    others.add(result);
                }
            }
            // Shuffled so that each question gets three random other rows.
            Collections.shuffle(others);
            Question question = new Question(table + " " + sign + " " + k + " " + getString(R.string.sign_equal1) + " ?",
                    answer, others.get(0), others.get(1), others.get(2));
            List<String> options = new ArrayList<>();
            options.add(answer);
            options.add(others.get(0));
            options.add(others.get(1));
            options.add(others.get(2));
            // The answer's card position is random for each question, and showQuestion fills the
            // cards in this order.
            Collections.shuffle(options);
            question.options = options;
            questions.add(question);
        }
        // Rows come in random order instead of 1 to 10.
        Collections.shuffle(questions);
    }

    /**
     * table op k for the category's operation, chosen by its table key as the generators do.
     */
    public double compute(LevelSettings settings, int n, int k) {
        // Matched against the table-name strings; any other key falls back to n + k.
        String key = settings.tableTitle;
        if (getString(R.string.subtraction_table).equals(key)) {
            return n - k;
        } else if (getString(R.string.multiplication_table).equals(key)) {
            return n * k;
        } else if (getString(R.string.division_table).equals(key)) {
            // Cast to double so division keeps its fraction: 7 / 2 gives 3.5, which formatNumber
            // then formats.
            return (double) n / k;
        }
        return n + k;
    }

    public void showQuestion(int index) {
        // startTimer does not cancel an earlier timer itself, so the previous countdown is stopped
        // here.
        stopTimer();
        currentQuestion = questions.get(index);
        canAnswer = true;
        questionView.setText(currentQuestion.text);
        questionCountView.setText((index + 1) + getString(R.string.slash) + questions.size());
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setText(currentQuestion.options.get(i));
            // Colours from the previous question's feedback go back to the theme colours.
            optionViews[i].setBackgroundColor(AppUtils.resolveColor(this, R.attr.theme_cell_color));
            optionViews[i].setTextColor(AppUtils.resolveColor(this, R.attr.theme_text_color));
        }
        startTimer(QUESTION_TIME);
    }

    @Override
    public void onClick(View v) {
        // Taps during the one-second pause or after a timeout are ignored.
        if (!canAnswer) {
            return;
        }
        canAnswer = false;
        stopTimer();
        TextView option = (TextView) v;
        // Compared as text; the answer and the option strings both come from formatNumber in
        // buildQuestions, so equal values give equal strings.
        if (option.getText().toString().equals(currentQuestion.answer)) {
            rightCount++;
            rightCountView.setText(String.valueOf(rightCount));
            playSound(R.raw.yes, true);
        } else {
            wrongCount++;
            wrongCountView.setText(String.valueOf(wrongCount));
            option.setBackgroundColor(ContextCompat.getColor(this, R.color.wrong_red_color));
            option.setTextColor(Color.WHITE);
            playSound(R.raw.no, false);
        }
        showRightOption();
        // The next question follows after one second, so the marks stay visible for that long.
        handler.postDelayed(nextQuestionRunnable, 1000);
    }

    /** Marks the right option green, so a wrong pick also shows the answer during the pause. */
    public void showRightOption() {
        for (TextView option : optionViews) {
            if (option.getText().toString().equals(currentQuestion.answer)) {
                option.setBackgroundColor(ContextCompat.getColor(this, R.color.right_green_color));
                option.setTextColor(Color.WHITE);
            }
        }
    }

    public void playSound(int sound, boolean right) {
        try {
            // MediaPlayer.create returns null when it fails, and the catch covers that too, so a
            // sound failure never keeps the quiz from moving on.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, sound);
            // A right answer and a wrong one get different completion listeners.
            if (right) {
                mediaPlayer.setOnCompletionListener(new LearnQuizSoundListener(this));
            } else {
                mediaPlayer.setOnCompletionListener(new LearnQuizSoundReleaseListener(this));
            }
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts down seconds for the current question; when time runs out the question counts as
     * wrong and the quiz moves on.
     */
    public void startTimer(int seconds) {
        // Callers must call stopTimer first, because this method does not cancel a running timer.
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millis) {
                timerText.setText(String.valueOf(millis / 1000));
                progressBar.setProgress((int) (millis / 1000));
            }

            @Override
            public void onFinish() {
                timerText.setText("0");
                progressBar.setProgress(0);
                // Counts only when no option was tapped, because a tap has already cleared
                // canAnswer and scheduled the move; no sound plays on a timeout.
                if (canAnswer) {
                    canAnswer = false;
                    wrongCount++;
                    wrongCountView.setText(String.valueOf(wrongCount));
                    showRightOption();
                    handler.postDelayed(nextQuestionRunnable, 1000);
                }
            }
        }.start();
    }

    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulled so that a second call does nothing.
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        stopTimer();
        handler.removeCallbacks(nextQuestionRunnable);
        super.onDestroy();
    }
}
