/*
 * Moves a game screen on to its next state, with the screen type chosen by the constructor used.
 * Each constructor fixes a mode from 0 to 5 and stores its activity, and run casts the target back
 * by that mode. The missing-number, input, quiz and true/false screens just ask for their next
 * question. The two-player and learning-quiz screens also decide here when the round is over.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import utils.AppUtils;

import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.ui.DualActivity;
import com.soltavo.brain_maths.ui.FindMissingActivity;
import com.soltavo.brain_maths.ui.InputActivity;
import com.soltavo.brain_maths.ui.LearnQuizActivity;
import com.soltavo.brain_maths.ui.QuizActivity;
import com.soltavo.brain_maths.ui.TrueFalseActivity;

import java.util.Objects;

public final class UiRunnable implements Runnable {

    /**
     * Instantiates a new Ui runnable.
     *
     * @param activity the activity
     */
    public UiRunnable(DualActivity activity){
        this.mode=0;
        this.target=activity;
    }

    /**
     * Instantiates a new Ui runnable.
     *
     * @param activity the activity
     */
    public UiRunnable(FindMissingActivity activity){
        this.mode=1;
        this.target=activity;
    }

    /**
     * Instantiates a new Ui runnable.
     *
     * @param activity the activity
     */
    public UiRunnable(InputActivity activity){
        this.mode=2;
        this.target=activity;
    }

    /**
     * Instantiates a new Ui runnable.
     *
     * @param activity the activity
     */
    public UiRunnable(LearnQuizActivity activity){
        this.mode=3;
        this.target=activity;
    }

    /**
     * Instantiates a new Ui runnable.
     *
     * @param activity the activity
     */
    public UiRunnable(QuizActivity activity){
        this.mode=4;
        this.target=activity;
    }

    /**
     * Instantiates a new Ui runnable.
     *
     * @param activity the activity
     */
    public UiRunnable(TrueFalseActivity activity){
        this.mode=5;
        this.target=activity;
    }

    /**
     * Always matches the target's type, since each constructor sets both together.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void run() {
        switch (this.mode){
            case 0:
                DualActivity dualActivity = (DualActivity)this.target;
                // Per-question flags are cleared and both players may answer again, before the
                // next question is shown or the game ends.
                dualActivity.isDraw = false;
                dualActivity.firstPlayerAnswered = false;
                dualActivity.secondPlayerAnswered = false;
                dualActivity.playerOne.setCanAnswer(true);
                dualActivity.playerTwo.setCanAnswer(true);

                // Advances while a later question exists. With 10 questions, indices 0 to 8 move
                // on, and at index 9 the game ends instead.
                if (dualActivity.questionIndex < dualActivity.questions.size() - 1) {
                    int queNo = ++dualActivity.questionIndex;

                    dualActivity.showQuestion(queNo);
                }else {

                    // The higher score wins. Equal scores set isDraw rather than calling
                    // declareWinner, and endGame runs in every case.
                    if (dualActivity.playerOne.getScore() > dualActivity.playerTwo.getScore()) {
                        dualActivity.declareWinner(true);
                    } else if (dualActivity.playerOne.getScore() < dualActivity.playerTwo.getScore()) {
                        dualActivity.declareWinner(false);
                    } else {
                        dualActivity.isDraw = true;
                    }
                    dualActivity.endGame();
                }
                break;

            case 1:
                FindMissingActivity findMissingActivity = (FindMissingActivity)this.target;
                findMissingActivity.nextQuestion();

                break;

            case 2:
                ((InputActivity)this.target).nextQuestion();
                break;

            case 3:
                LearnQuizActivity learnQuizActivity = (LearnQuizActivity)this.target;
                // Same bound as the dual game: the last index ends the quiz instead of advancing.
                if (learnQuizActivity.questionIndex < learnQuizActivity.questions.size() - 1) {
                    int curQueNo = ++learnQuizActivity.questionIndex;
                    learnQuizActivity.showQuestion(curQueNo);
                } else if (!learnQuizActivity.isFinished) {
                    learnQuizActivity.isFinished = true;


                    AppUtils.applyTheme(learnQuizActivity);
                    AlertDialog.Builder builder = new AlertDialog.Builder(learnQuizActivity);
                    View dialogView = LayoutInflater.from(learnQuizActivity).inflate(R.layout.dialog_learn, null);
                    builder.setView(dialogView);
                    // Not cancelable, so the dialog can only be left through its home or retry
                    // button.
                    builder.setCancelable(false);
                    TextView btn_home = dialogView.findViewById(R.id.btn_home);
                    TextView tv_right_count = dialogView.findViewById(R.id.tv_right_count);
                    TextView tv_wrong_count = dialogView.findViewById(R.id.tv_wrong_count);
                    TextView btn_retry = dialogView.findViewById(R.id.btn_retry);
                    // Shows the counts as they stand when the last question is done.
                    tv_right_count.setText(String.valueOf(learnQuizActivity.rightCount));
                    tv_wrong_count.setText(String.valueOf(learnQuizActivity.wrongCount));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    Window window = dialog.getWindow();
                    Objects.requireNonNull(window);
                    window.setBackgroundDrawableResource(android.R.color.transparent);

                    // Mode 0 is home and mode 1 is retry; LearnQuizButtonListener decides what
                    // each does.
                    btn_home.setOnClickListener(new LearnQuizButtonListener(learnQuizActivity, 0));
                    btn_retry.setOnClickListener(new LearnQuizButtonListener(learnQuizActivity, 1));
                }

                break;

            case 4:
                ((QuizActivity)this.target).nextQuestion();
                break;

            // Any mode past 4 is the true/false screen, which only the last constructor sets.
            default:
                ((TrueFalseActivity)this.target).nextQuestion();

        }
    }
}
