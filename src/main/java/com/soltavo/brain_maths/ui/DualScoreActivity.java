/*
 * Reads the winner code and both scores from the intent that DualActivity.endGame sends, and shows
 * them; the two buttons go to DualScoreClickListener with modes 0 and 1.
 */
package com.soltavo.brain_maths.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.soltavo.brain_maths.R;

import app.listeners.BaseActivity;
import app.listeners.DualScoreClickListener;

/**
 * Result of a duel: the winner or the draw with both scores, and buttons to play again or go home.
 */
public class DualScoreActivity extends BaseActivity {


    /** Intent extras sent by DualActivity.endGame: winner 1 or 2, 0 for a draw. */
    public static final String EXTRA_WINNER = "WINNER";
    public static final String EXTRA_SCORE_ONE = "SCORE_ONE";
    public static final String EXTRA_SCORE_TWO = "SCORE_TWO";

    public TextView resultText;
    public TextView scoreOneText;
    public TextView scoreTwoText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dual_score);

        resultText = findViewById(R.id.tv_result);
        scoreOneText = findViewById(R.id.tv_score_one);
        scoreTwoText = findViewById(R.id.tv_score_two);

        // A missing winner extra reads as 0, so the draw text shows.
        int winner = getIntent().getIntExtra(EXTRA_WINNER, 0);
        if (winner == 1) {
            // The win text puts the chosen player's name into the player_wins format string.
            resultText.setText(getString(R.string.player_wins, getString(R.string.player_one)));
        } else if (winner == 2) {
            resultText.setText(getString(R.string.player_wins, getString(R.string.player_two)));
        } else {
            resultText.setText(getString(R.string.duel_draw));
        }
        // Missing score extras show as 0; a score of 7 shows as the player's name, a colon and 7.
        scoreOneText.setText(getString(R.string.player_one) + ": " + getIntent().getIntExtra(EXTRA_SCORE_ONE, 0));
        scoreTwoText.setText(getString(R.string.player_two) + ": " + getIntent().getIntExtra(EXTRA_SCORE_TWO, 0));

        findViewById(R.id.btn_home).setOnClickListener(new DualScoreClickListener(this, 0));
        findViewById(R.id.btn_play_again).setOnClickListener(new DualScoreClickListener(this, 1));
    }
}
