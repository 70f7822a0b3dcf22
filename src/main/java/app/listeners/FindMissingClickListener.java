package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.soltavo.brain_maths.ui.FindMissingActivity;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Random;

import utils.AppUtils;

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
        FindMissingActivity fma;
        switch (mode) {
            case 0:
                fma = this.activity;

                // -> If a hint may still be used for this question
                if (fma.questionActive) {

                    // -> If this hint has not been used yet
                    if (fma.fiftyButton.getAlpha() != 0.5) {
                        fma.questionActive = false;
                        fma.fiftyButton.setAlpha(0.5f);

                        // -> Picks one wrong answer to keep next to the correct one
                        Random random = new Random();
                        int wrong = 0;

                        // -> Gets the correct answer
                        String correctAnswer = String.valueOf(fma.currentModel.answer);
                        // This stays 0 if no card text matches the answer.
                        int correct = 0;

                        // -> Gets the index of the correct answer
                        for (int i = 0; i < fma.quizOptions.size(); i++) {
                            if (fma.quizOptions.get(i).option.getText().toString().equals(
                                    correctAnswer)) {
                                correct = i;
                            }
                        }


                        // -> Fetches a random index from 1 to 3, retrying
                        // -> until it misses the correct one
                        wrong = random.nextInt(3) + 1;
                        while (wrong == correct )
                            wrong = random.nextInt(3) + 1;


                        // -> Hide all options
                        for (int j = 0; j < fma.quizOptions.size(); j++) {
                            // All cards are hidden first, so only the two shown below remain.
                            fma.quizOptions.get(j).card.setVisibility(View.GONE);
                        }

                        // -> Makes one wrong and the correct one visible
                        fma.quizOptions.get(wrong).card.setVisibility(View.VISIBLE);
                        fma.quizOptions.get(correct).card.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 1:
                fma = this.activity;

                // -> If a hint may still be used for this question
                if (fma.questionActive) {

                    // -> If this hint has not been used yet
                    if (fma.audiencebutton.getAlpha() != 0.5) {
                        fma.questionActive = false;
                        fma.audiencebutton.setAlpha(0.5f);

                        // -> Random percentages, the first one is for the correct answer
                        int percentage1 = new Random().nextInt(31) + 70;
                        int percentage2 = new Random().nextInt(26) + 45;
                        int percentage3 = new Random().nextInt(16) + 30;
                        int percentage4 = new Random().nextInt(21) + 10;

                        // -> The correct answer and its index
                        String correctAnswer = fma.currentModel.answer;
                        int answerPosition = 0;


                        // -> Show the percentage views until the correct answer is found
                        for (int i = 0; i < fma.quizOptions.size(); i++) {
                            fma.quizOptions.get(i).audienceText.setVisibility(View.VISIBLE);
                            if (correctAnswer.equals(fma.quizOptions.get(i).option.getText().toString())) {
                                answerPosition = i;
                                break;
                            }
                        }

                        // -> Puts the correct answer's percentage
                        fma.choiceIndexes.clear();
                        TextView textView = fma.quizOptions.get(answerPosition).audienceText;
                        String percent1 = percentage1 + " %";
                        SimpleDateFormat format = AppUtils.dateFormat;
                        textView.setText(percent1);
                        fma.choiceIndexes.add(percentage2);
                        fma.choiceIndexes.add(percentage3);
                        fma.choiceIndexes.add(percentage4);

                        // -> Shuffle the percentages for display
                        Collections.shuffle(fma.choiceIndexes);

                        // -> Put the other three percentages on the remaining answers
                        for (int i = 0, k=-1; i < fma.quizOptions.size(); i++) {
                            fma.quizOptions.get(i).audienceText.setVisibility(View.VISIBLE);

                            if (i != answerPosition) {
                                k++;
                                Log.e("answerPosition==", answerPosition +"=="+ i);

                                TextView textView1 = fma.quizOptions.get(i).audienceText;
                                String percent2 = fma.choiceIndexes.get(k)  + " %";
                                SimpleDateFormat format2 = AppUtils.dateFormat;
                                textView1.setText(percent2);
                            }
                        }
                    }
                }

                break;

            default:
                fma = this.activity;

                // -> If a hint may still be used for this question
                if (fma.questionActive) {

                    // -> If this hint has not been used yet
                    if (fma.timerButton.getAlpha() != 0.5) {
                        fma.questionActive = false;

                        fma.timerButton.setAlpha(0.5f);

                        // -> The correct answer and its index
                        String correctAnswer = fma.currentModel.answer;
                        // This stays 0 if no card matches, which leaves the first card visible.
                        int correctAnswerPosition = 0;


                        // -> Hide all options
                        for (int i = 0; i < fma.quizOptions.size(); i++) {
                            fma.quizOptions.get(i).card.setVisibility(View.GONE);
                        }

                        // -> Get the index of the correct answer
                        for (int i = 0; i < fma.quizOptions.size(); i++) {
                            if (fma.quizOptions.get(i).option.getText().toString().equals(
                                    correctAnswer)) {
                                correctAnswerPosition = i;
                            }
                        }

                        // -> Makes the correct option visible
                        fma.quizOptions.get(correctAnswerPosition).card.setVisibility(View.VISIBLE);
                    }
                }
                break;

        }

    }


    public FindMissingClickListener(FindMissingActivity a, int i) {
        this.mode = i;
        this.activity = a;
    }
}
