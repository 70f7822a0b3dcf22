/*
 * Inflates view_player into itself and routes its four option views to its own click handler. The
 * duel screen sets the question through setQuestion, answering rights through setCanAnswer, the
 * listener and the opponent. onClick grades the tapped text against question.answer, counts a win,
 * colours the option green or red, blocks the opponent on a win and reports to the GameListener.
 */
package com.soltavo.brain_maths.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltavo.brain_maths.R;

import helpers.GameListener;

import models.Question;

import utils.AppUtils;

/**
 * One player's half of the duel screen: the question, the question count, the player's score and
 * four answer options. A tap on an option answers the round for this player (canAnswer is cleared
 * until the next round) and reports it to the GameListener with the player's score as round.
 */
public class PlayerView extends LinearLayout implements View.OnClickListener {

    public TextView questionText;
    public TextView questionCount;
    public TextView scoreText;
    public TextView[] optionViews;
    public Question question;
    public GameListener listener;
    /**
     * The other player's panel. A right answer wins the round, so the opponent takes no more
     * taps until the next round starts.
     */
    public PlayerView opponent;
    /**
     * Cleared by this panel's own tap and by the opponent's right answer. Only setCanAnswer sets
     * it again.
     */
    public boolean canAnswer = true;
    /**
     * Rounds won by this player. Only a right answer raises it, and nothing in this class lowers
     * it.
     */
    public int score;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        setOrientation(VERTICAL);
        // attachToRoot true makes the inflated children part of this LinearLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_player, this, true);
        questionText = findViewById(R.id.tv_question);
        questionCount = findViewById(R.id.tv_question_count);
        scoreText = findViewById(R.id.tv_score);
        optionViews = new TextView[]{findViewById(R.id.btn_op_1), findViewById(R.id.btn_op_2),
                findViewById(R.id.btn_op_3), findViewById(R.id.btn_op_4)};
        for (TextView option : optionViews) {
            option.setOnClickListener(this);
        }
        // Shows 0 at first, since score still holds its default.
        scoreText.setText(String.valueOf(score));
    }

    public void setGameListener(GameListener listener) {
        this.listener = listener;
    }

    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    public int getScore() {
        return score;
    }

    /**
     * Shows question number (one-based) of total and its options in their theme colours.
     */
    public void setQuestion(Question question, int number, int total) {
        this.question = question;
        questionText.setText(question.text);
        // For example, number 3 and total 10 show 3, the slash string, then 10.
        questionCount.setText(number + getContext().getString(R.string.slash) + total);
        for (int i = 0; i < optionViews.length; i++) {
            // The question needs at least four options. Option i goes to view i.
            optionViews[i].setText(question.options.get(i));
            // Resets the colours left by a previous answer to the theme's cell and text colours.
            optionViews[i].setBackgroundColor(AppUtils.resolveColor(getContext(), R.attr.theme_cell_color));
            optionViews[i].setTextColor(AppUtils.resolveColor(getContext(), R.attr.theme_text_color));
        }
    }

    @Override
    public void onClick(View v) {
        // Taps before the first question, or after this panel is blocked, are ignored.
        if (!canAnswer || question == null) {
            return;
        }
        // Cleared before grading, so a second tap on this panel cannot answer again.
        canAnswer = false;
        TextView option = (TextView) v;
        // Grades by comparing the option's shown text with the answer string, so both must be
        // formatted the same way.
        boolean win = option.getText().toString().equals(question.answer);
        if (win) {
            score++;
            scoreText.setText(String.valueOf(score));
            option.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.right_green_color));
            if (opponent != null) {
                opponent.setCanAnswer(false);
            }
        } else {
            option.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.wrong_red_color));
        }
        option.setTextColor(0xFFFFFFFF);
        if (listener != null) {
            // Called after the score is raised, so a win passes the new total.
            listener.onRoundComplete(score, win);
        }
    }
}
