/*
 * Implements the three quiz lifelines as click handlers, picked by mode. Mode 0 hides all but the
 * correct option and one wrong one, mode 1 shows a made-up audience percentage under every option,
 * and any other mode leaves only the correct option visible. Each lifeline runs only while the
 * activity's isLifelineEnabled flag is set and its own button is not yet dimmed to alpha 0.5.
 * Using one clears the flag and dims the button, so no lifeline works again until the activity
 * sets the flag back.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.soltavo.brain_maths.ui.QuizActivity;

import java.util.Collections;
import java.util.Random;

public final class QuizClickListener implements View.OnClickListener {

    public final int mode;
    public final QuizActivity activity;
    public  QuizClickListener(QuizActivity activity,int mode) {
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0: {
                // 50:50 lifeline: leave the correct answer and one random option visible
                if (activity.isLifelineEnabled && activity.btnFiftyFifty.getAlpha() != 0.5f) {
                    activity.isLifelineEnabled = false;

                    // Dimming to 0.5 is what the guard above checks, so this button stays unusable
                    // unless its alpha is reset.
                    activity.btnFiftyFifty.setAlpha(0.5f);
                    Random random = new Random();

                    String correctStr = activity.currentQuestion.answer;
                    int correctIndex = 0;

                    // Finds the option whose text equals the answer; if none matches, correctIndex
                    // stays 0.
                    for (int i = 0; i < activity.optionViews.size(); ++i) {
                        if (activity.optionViews.get(i).option.getText().toString().equals(correctStr)) {
                            correctIndex = i;
                        }
                    }

                    // Picks a wrong option among positions 1 to 3, never 0, and rerolls until it
                    // misses the correct one.
                    int wrongIndex = random.nextInt(3) + 1;
                    while (wrongIndex == correctIndex) {
                        wrongIndex = random.nextInt(3) + 1;
                    }

                    // All cards are hidden first, then exactly the two chosen ones are shown
                    // again.
                    for (int i = 0; i < activity.optionViews.size(); ++i) {
                        activity.optionViews.get(i).card.setVisibility(View.GONE);
                    }

                    activity.optionViews.get(wrongIndex).card.setVisibility(View.VISIBLE);
                    activity.optionViews.get(correctIndex).card.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                // audience poll lifeline: the correct answer gets the highest percentage
                if (activity.isLifelineEnabled && activity.btnAudiencePoll.getAlpha() != 0.5f) {
                    activity.isLifelineEnabled = false;

                    activity.btnAudiencePoll.setAlpha(0.5f);
                    // Since nextInt(n) + k gives k to k + n − 1, the correct value spans 70 to 100
                    // and the wrong values span 45–70, 30–45 and 10–30. For example, nextInt(31) +
                    // 70 gives 70 to 100.
                    int percentCorrect = (new Random()).nextInt(31) + 70;
                    int highWrong = (new Random()).nextInt(26) + 45;
                    int midWrong = (new Random()).nextInt(16) + 30;
                    int lowWrong = (new Random()).nextInt(21) + 10;
                    String correctStr = activity.currentQuestion.answer;
                    int correctIndex = 0;

                    // Searches for the correct option, making each audience label visible on the
                    // way. If the end is reached without a match, correctIndex falls back to 0.
                    while (true) {
                        if (correctIndex >= activity.optionViews.size()) {
                            correctIndex = 0;
                            break;
                        }

                        activity.optionViews.get(correctIndex).audienceText.setVisibility(View.VISIBLE);
                        if (correctStr.equals(activity.optionViews.get(correctIndex).option.getText().toString())) {
                            break;
                        }

                        ++correctIndex;
                    }

                    activity.pollPercents.clear();
                    TextView correctView = activity.optionViews.get(correctIndex).audienceText;
                    correctView.setText(percentCorrect + " %");
                    activity.pollPercents.add(highWrong);
                    activity.pollPercents.add(midWrong);
                    activity.pollPercents.add(lowWrong);
                    // The three wrong percentages are shuffled so their order over the wrong
                    // options is random.
                    Collections.shuffle(activity.pollPercents);
                    // Starts at -1 and is incremented before use, so the first wrong option gets
                    // pollPercents[0], the second gets [1], and so on. With four options this uses
                    // all three values.
                    int wrongIndex = -1;

                    for (int i = 0; i < activity.optionViews.size(); ++i) {

                        activity.optionViews.get(i).audienceText.setVisibility(View.VISIBLE);
                        if (i != correctIndex) {
                            wrongIndex += 1;
                            Log.e("answerPosition==", correctIndex + "==" + i);

                            activity.optionViews.get(i).audienceText.setText(activity.pollPercents.get(wrongIndex) + " %");
                        }
                    }
                }
                return;
            }
            default: {
                // show only the correct answer
                if (activity.isLifelineEnabled && activity.btnShowAnswer.getAlpha() != 0.5f) {
                    activity.isLifelineEnabled = false;

                    activity.btnShowAnswer.setAlpha(0.5f);
                    String correctStr = activity.currentQuestion.answer;

                    for (int i = 0; i < activity.optionViews.size(); ++i) {
                        activity.optionViews.get(i).card.setVisibility(View.GONE);
                    }

                    int correctIndex = 0;

                    // Same search as the 50:50 lifeline: the last matching option wins, and 0 is
                    // the default when none matches.
                    for (int i = 0; i < activity.optionViews.size(); ++i) {
                        if (activity.optionViews.get(i).option.getText().toString().equals(correctStr)) {
                            correctIndex = i;
                        }
                    }

                    activity.optionViews.get(correctIndex).card.setVisibility(View.VISIBLE);
                }
                return;
            }
        }

    }
}
