package app.listeners;

import android.util.Log;
import android.view.View;

import com.soltavo.brain_maths.ui.FindMissingActivity;

import java.util.Collections;
import java.util.Random;

//  ->  Listener for the FindMissingActivity
/* Listener for the hint buttons */

public final class FindMissingClickListener implements View.OnClickListener {

    public final int mode;
    public final FindMissingActivity activity;

    /**
     * Mode 0 is the fifty-fifty hint, mode 1 the audience hint, and any other mode reveals the
     * answer. A hint counts as used once its button is dimmed to 0.5. Every hint clears
     * questionActive, so at most one hint applies per question.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:

                // -> If a hint may still be used for this question
                if (activity.questionActive) {

                    // -> If this hint has not been used yet
                    if (activity.fiftyButton.getAlpha() != 0.5) {
                        activity.questionActive = false;
                        activity.fiftyButton.setAlpha(0.5f);

                        // -> Picks one wrong answer to keep next to the correct one
                        Random random = new Random();
                        int wrongIndex = 0;

                        // -> Gets the correct answer
                        String correctAnswer = activity.currentModel.answer;
                        // This stays 0 if no card text matches the answer.
                        int correctIndex = 0;

                        // -> Gets the index of the correct answer
                        for (int i = 0; i < activity.quizOptions.size(); i++) {
                            if (activity.quizOptions.get(i).option.getText().toString().equals(
                                    correctAnswer)) {
                                correctIndex = i;
                            }
                        }

                        // -> Fetches a random index from 1 to 3, retrying
                        // -> until it misses the correct one
                        wrongIndex = random.nextInt(3) + 1;
                        while (wrongIndex == correctIndex )
                            wrongIndex = random.nextInt(3) + 1;

                        // -> Hide all options
                        for (int j = 0; j < activity.quizOptions.size(); j++) {
                            // All cards are hidden first, so only the two shown below remain.
                            activity.quizOptions.get(j).card.setVisibility(View.GONE);
                        }

                        // -> Makes one wrong and the correct one visible
                        activity.quizOptions.get(wrongIndex).card.setVisibility(View.VISIBLE);
                        activity.quizOptions.get(correctIndex).card.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 1:

                // -> If a hint may still be used for this question
                if (activity.questionActive) {

                    // -> If this hint has not been used yet
                    if (activity.audienceButton.getAlpha() != 0.5) {
                        activity.questionActive = false;
                        activity.audienceButton.setAlpha(0.5f);

                        // -> Random percentages, the first one is for the correct answer
                        int percentCorrect = new Random().nextInt(31) + 70;
                        int highWrong = new Random().nextInt(26) + 45;
                        int midWrong = new Random().nextInt(16) + 30;
                        int lowWrong = new Random().nextInt(21) + 10;

                        // -> The correct answer and its index
                        String correctAnswer = activity.currentModel.answer;
                        int answerPosition = 0;

                        // -> Show the percentage views until the correct answer is found
                        for (int i = 0; i < activity.quizOptions.size(); i++) {
                            activity.quizOptions.get(i).audienceText.setVisibility(View.VISIBLE);
                            if (correctAnswer.equals(activity.quizOptions.get(i).option.getText().toString())) {
                                answerPosition = i;
                                break;
                            }
                        }

                        // -> Puts the correct answer's percentage
                        activity.pollPercents.clear();
                        activity.quizOptions.get(answerPosition).audienceText.setText(percentCorrect + " %");
                        activity.pollPercents.add(highWrong);
                        activity.pollPercents.add(midWrong);
                        activity.pollPercents.add(lowWrong);

                        // -> Shuffle the percentages for display
                        Collections.shuffle(activity.pollPercents);

                        // -> Put the other three percentages on the remaining answers
                        for (int i = 0, pollIndex=-1; i < activity.quizOptions.size(); i++) {
                            activity.quizOptions.get(i).audienceText.setVisibility(View.VISIBLE);

                            if (i != answerPosition) {
                                pollIndex++;
                                Log.e("answerPosition==", answerPosition +"=="+ i);

                                activity.quizOptions.get(i).audienceText.setText(activity.pollPercents.get(pollIndex)  + " %");
                            }
                        }
                    }
                }

                break;

            default:

                // -> If a hint may still be used for this question
                if (activity.questionActive) {

                    // -> If this hint has not been used yet
                    if (activity.showAnswerButton.getAlpha() != 0.5) {
                        activity.questionActive = false;

                        activity.showAnswerButton.setAlpha(0.5f);

                        // -> The correct answer and its index
                        String correctAnswer = activity.currentModel.answer;
                        // This stays 0 if no card matches, which leaves the first card visible.
                        int correctAnswerPosition = 0;

                        // -> Hide all options
                        for (int i = 0; i < activity.quizOptions.size(); i++) {
                            activity.quizOptions.get(i).card.setVisibility(View.GONE);
                        }

                        // -> Get the index of the correct answer
                        for (int i = 0; i < activity.quizOptions.size(); i++) {
                            if (activity.quizOptions.get(i).option.getText().toString().equals(
                                    correctAnswer)) {
                                correctAnswerPosition = i;
                            }
                        }

                        // -> Makes the correct option visible
                        activity.quizOptions.get(correctAnswerPosition).card.setVisibility(View.VISIBLE);
                    }
                }
                break;

        }

    }

    public FindMissingClickListener(FindMissingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
