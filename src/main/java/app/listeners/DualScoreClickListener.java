/*
 * Sends the player from the dual score screen to another screen when a view is clicked. The mode
 * given at construction picks the target: 1 starts DualActivity for another dual game, while 0 and
 * every other value start MainActivity. Each branch builds an explicit Intent with the stored
 * activity as its context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soltavo.brain_maths.ui.DualActivity;
import com.soltavo.brain_maths.ui.DualScoreActivity;
import com.soltavo.brain_maths.ui.MainActivity;

import java.util.Objects;

/* Used in the DualScoreActivity to go back to the MainActivity
   or to play another dual game */

public final class DualScoreClickListener implements View.OnClickListener {
    public final int mode;
    public final DualScoreActivity activity;


    @Override
    public final void onClick(View view) {
        DualScoreActivity activity;

        switch (mode) {
            // Go to MainActivity
            case 0:
                activity = this.activity;
                // requireNonNull throws NullPointerException here if the listener was built with a
                // null activity, so no Intent is started.
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;

            case 1:
                // Play again
                activity = this.activity;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, DualActivity.class));
                break;

            // Any mode other than 0 or 1, such as 2 or -1, lands here and behaves exactly like
            // mode 0.
            default:
                // Go to MainActivity
                activity = this.activity;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
        }

    }

    // Constructor
    public DualScoreClickListener(DualScoreActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
