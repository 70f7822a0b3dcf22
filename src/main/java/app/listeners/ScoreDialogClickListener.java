package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.soltavo.brain_maths.ui.ScoreActivity;

import java.text.SimpleDateFormat;
import java.util.Objects;

import utils.AppUtils;

/* onClick() method for the answer dialog in the ScoreActivity */

public final class ScoreDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final ScoreActivity activity;
    public final AlertDialog alert;

    /**
     * Mode 0 opens the review at no cost. Any other mode deducts 10 coins first.
     */
    @Override
    public final void onClick(View view) {

        switch (mode) {
            // Closes the dialog and opens the answer review
            case 0:
                ScoreActivity activity = this.activity;
                AlertDialog dialog = this.alert;
                Objects.requireNonNull(activity);

                dialog.dismiss();
                activity.openReviewAnswer();
                break;

            // Spends 10 coins, opens the answer review and closes the dialog
            default:
                ScoreActivity activity3 = this.activity;
                AlertDialog dialog2 = this.alert;
                // There is no balance check here. ScoreClickListener attaches this only at 10
                // coins or more, so 25 becomes 15, for example.
                AppUtils.setCoins(activity3.getApplicationContext(), AppUtils.getCoins(
                        activity3
                                .getApplicationContext()) - 10);


                // The balance is read back after saving, so the label shows the new value.
                TextView textView = activity3.coinText;
                String string = String.valueOf(AppUtils.getCoins(
                        activity3.getApplicationContext()));
                SimpleDateFormat format = AppUtils.dateFormat;
                textView.setText(string);
                activity3.openReviewAnswer();

                // In this mode the dialog is dismissed after the review opens. Mode 0 dismisses it
                // before.
                dialog2.dismiss();
                break;
        }
    }

    // Constructor
    public ScoreDialogClickListener(ScoreActivity a, AlertDialog alert, int i) {
        this.mode = i;
        this.activity = a;
        this.alert = alert;
    }
}
