/*
 * Runs a duel on one device between two PlayerView panels linked as each other's opponent.
 * onCreate builds the question list once, from the saved difficulty and the selected course, and
 * shows the first question. Each panel reports to a DualRoundListener with its player number, and
 * a UiRunnable posted on the handler moves the round on. declareWinner records the outcome, and
 * endGame closes the duel only once and passes the result to DualScoreActivity.
 */
package com.soltavo.brain_maths.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.utils.PlayerView;

import app.listeners.BaseActivity;
import app.listeners.DualRoundListener;
import app.listeners.UiRunnable;

import app.miviro.QuestionGenerator;

import models.GameResult;
import models.LevelSettings;
import models.Question;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-player duel on one screen: both panels show the same question (the top panel is turned for
 * the player opposite). A right answer scores for that player and the round moves on 400 ms later,
 * or once both players have answered. The first to 10 points wins at once; after the last question
 * the higher score wins and equal scores are a draw.
 */
public class DualActivity extends BaseActivity {

    /** Number of questions in one duel. */
    public static final int QUESTION_COUNT = 20;

    public PlayerView playerOne;
    public PlayerView playerTwo;
    public List<Question> questions = new ArrayList<>();
    public int questionIndex;
    public boolean firstPlayerAnswered;
    public boolean secondPlayerAnswered;
    public boolean isDraw;
    /** true when player one won, false when player two won; read only when isDraw is false. */
    public boolean firstWins;
    /**
     * Set by the first endGame call; later calls return at once.
     */
    public boolean gameEnded;
    public Handler handler = new Handler();
    /**
     * A single runnable instance, so removeCallbacks can cancel exactly the pending round it was
     * posted as.
     */
    public final Runnable nextRoundRunnable = new UiRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dual);

        playerOne = findViewById(R.id.player_one);
        playerTwo = findViewById(R.id.player_two);
        playerOne.opponent = playerTwo;
        playerTwo.opponent = playerOne;
        // The numbers 0 and 1 tell the two listeners which player they report for.
        playerOne.setGameListener(new DualRoundListener(this, 0));
        playerTwo.setGameListener(new DualRoundListener(this, 1));

        // The difficulty chosen in the duel dialog (1 easy, 2 medium, 3 hard) was saved with the
        // game result before this screen started.
        GameResult gameResult = AppUtils.getGameResult(this);
        // Without a saved result, the duel falls back to difficulty 1.
        int difficulty = gameResult != null ? gameResult.difficulty : 1;
        LevelSettings settings = AppUtils.getSelectedCourse(this);
        QuestionGenerator generator = new QuestionGenerator(this, settings, difficulty);
        // A factorial table needs its own builder; every other table uses the generator's general
        // questions.
        boolean factorial = generator.tableTitle.equals(getString(R.string.factorial_table));
        // Cleared before filling, so the list holds exactly QUESTION_COUNT questions.
        questions.clear();
        for (int i = 0; i < QUESTION_COUNT; i++) {
            questions.add(factorial ? generator.buildFactorialQuestion() : generator.generateQuestion());
        }
        questionIndex = 0;
        showQuestion(questionIndex);
    }

    /**
     * Shows question index on both panels. The answer flags and click states are reset by the
     * round runnable before it calls this.
     */
    public void showQuestion(int index) {
        Question question = questions.get(index);
        // Both panels get the same question, numbered from 1; the first shows as 1 of 20.
        playerOne.setQuestion(question, index + 1, questions.size());
        playerTwo.setQuestion(question, index + 1, questions.size());
    }

    public void declareWinner(boolean firstWins) {
        this.firstWins = firstWins;
        // A winner clears any draw, so endGame reports 1 or 2.
        isDraw = false;
    }

    /**
     * Stops the rounds and opens the result screen with the winner (or the draw) and both scores.
     */
    public void endGame() {
        if (gameEnded) {
            return;
        }
        gameEnded = true;
        // Cancelling the pending round keeps it from showing another question after the duel has
        // ended.
        handler.removeCallbacks(nextRoundRunnable);
        playerOne.setCanAnswer(false);
        playerTwo.setCanAnswer(false);

        Intent intent = new Intent(this, DualScoreActivity.class);
        // Winner code: 0 for a draw, 1 for player one, 2 for player two; isDraw false with
        // firstWins false gives 2.
        intent.putExtra(DualScoreActivity.EXTRA_WINNER, isDraw ? 0 : (firstWins ? 1 : 2));
        intent.putExtra(DualScoreActivity.EXTRA_SCORE_ONE, playerOne.getScore());
        intent.putExtra(DualScoreActivity.EXTRA_SCORE_TWO, playerTwo.getScore());
        startActivity(intent);
        // Finishing removes the duel from the back stack, so pressing back on the result does not
        // return to a stopped duel.
        finish();
    }

    @Override
    public void onDestroy() {
        // Keeps a pending round from running after the screen is gone.
        handler.removeCallbacks(nextRoundRunnable);
        super.onDestroy();
    }
}
