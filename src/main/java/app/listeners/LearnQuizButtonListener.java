/*
 * Click handler for LearnQuizActivity buttons, with kind picking the action. Kind 0 stops the
 * timer, empties the activity's questions list and opens LearnTableActivity with no transition.
 * Any other kind starts LearnQuizActivity again.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soltavo.brain_maths.ui.LearnQuizActivity;
import com.soltavo.brain_maths.ui.LearnTableActivity;

import java.util.Objects;

public final class LearnQuizButtonListener implements View.OnClickListener {

    public final int kind;
    public final LearnQuizActivity activity;

    public LearnQuizButtonListener(LearnQuizActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0:

                LearnQuizActivity activity = this.activity;

                activity.stopTimer();

                // The list is cleared after stopTimer and before the new screen starts.
                activity.questions.clear();

                activity.startActivity(new Intent(activity, LearnTableActivity.class));
                // Passing 0 for both animations turns off the transition for this start.
                activity.overridePendingTransition(0, 0);
                break;
            default:
                activity = this.activity;
                Objects.requireNonNull(activity).startActivity(new Intent(activity, LearnQuizActivity.class));
                break;
        }
    }
}
