package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.soltavo.brain_maths.ui.ScoreActivity;

import java.util.Objects;

import utils.AppUtils;

/* onClick() method for the answer dialog in the ScoreActivity */

public final class ScoreDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final ScoreActivity activity;
    public final AlertDialog dialog;

    /**
     * Mode 0 opens the review at no cost. Any other mode deducts 10 coins first.
     */
    @Override
    public final void onClick(View view) {

        switch (mode) {
            // Closes the dialog and opens the answer review
            case 0:
                Objects.requireNonNull(activity);

                dialog.dismiss();
                activity.openReviewAnswer();
                break;

            // Spends 10 coins, opens the answer review and closes the dialog
            default:
                // There is no balance check here. ScoreClickListener attaches this only at 10
                // coins or more, so 25 becomes 15, for example.
                AppUtils.setCoins(activity.getApplicationContext(), AppUtils.getCoins(
                        activity
                                .getApplicationContext()) - 10);


                // The balance is read back after saving, so the label shows the new value.
                activity.coinText.setText(String.valueOf(AppUtils.getCoins(
                        activity.getApplicationContext())));
                activity.openReviewAnswer();

                // In this mode the dialog is dismissed after the review opens. Mode 0 dismisses it
                // before.
                dialog.dismiss();
                break;
        }
    }

    // Constructor
    public ScoreDialogClickListener(ScoreActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }
}
