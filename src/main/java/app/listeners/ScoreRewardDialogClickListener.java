package app.listeners;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.ui.ScoreActivity;

import java.util.Objects;

/*  onClick() method for the video option of the answer dialog */

public final class ScoreRewardDialogClickListener implements View.OnClickListener {

    public final int nmode;
    public final ScoreActivity nactivity;
    public final AlertDialog nalert;


    /**
     * Mode 0 opens the review. Any other mode takes the rewarded-ad path.
     */
    @Override
    public final void onClick(View view) {

        switch (nmode) {

            // Closes the dialog and opens the answer review
            case 0:
                ScoreActivity activity = this.nactivity;
                AlertDialog dialog = this.nalert;
                Objects.requireNonNull(activity);

                dialog.dismiss();
                activity.openReviewAnswer();
                break;

            // Shows the rewarded ad, or loads it and waits for it
            default:
                ScoreActivity activity1 = this.nactivity;
                AlertDialog nalert = this.nalert;
                // If no ad is available, only a toast is shown.
                if (activity1.adHelper.isLoaded()) {

                    // A loaded ad is used directly, and reward handling goes to
                    // ScoreRewardListener.
                    if (activity1.rewardedAd != null) {
                        // Show ad when loaded
                        activity1.rewardedAd.show(activity1, new ScoreRewardListener(activity1));

                    } else {
                        // Load the ad and show a progress dialog meanwhile
                        activity1.loadRewardedAd();
                        // Each run of this path puts a new progress dialog in the field.
                        activity1.progressDialog = new ProgressDialog(activity1);

                        // The dialog is not cancelable, so the user cannot close it while waiting
                        // for the ad.
                        activity1.progressDialog.setCancelable(false);
                        activity1.progressDialog.setMessage(activity1.getString(R.string.please_wait));
                        activity1.progressDialog.show();

                        // Check for the ad after 50 ms
                        activity1.handler.postDelayed(activity1.waitForAdRunnable, 50);
                    }

                } else {
                    // Video not available
                    Toast.makeText(
                            activity1, "" + activity1.getString(R.string.str_video_error),
                            Toast.LENGTH_SHORT).show();
                }
                // The answer dialog is closed on every branch of this mode.
                nalert.dismiss();
        }
    }


    public ScoreRewardDialogClickListener(ScoreActivity a, AlertDialog alert, int i) {
        this.nmode = i;
        this.nactivity = a;
        this.nalert = alert;
    }
}
