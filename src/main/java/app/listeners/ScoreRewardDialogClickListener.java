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

    public final int mode;
    public final ScoreActivity activity;
    public final AlertDialog dialog;


    /**
     * Mode 0 opens the review. Any other mode takes the rewarded-ad path.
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

            // Shows the rewarded ad, or loads it and waits for it
            default:
                // If no ad is available, only a toast is shown.
                if (activity.adHelper.isNetworkConnected()) {

                    // A loaded ad is used directly, and reward handling goes to
                    // ScoreRewardListener.
                    if (activity.rewardedAd != null) {
                        // Show ad when loaded
                        activity.rewardedAd.show(activity, new ScoreRewardListener(activity));

                    } else {
                        // Load the ad and show a progress dialog meanwhile
                        activity.loadRewardedAd();
                        // Each run of this path puts a new progress dialog in the field.
                        activity.progressDialog = new ProgressDialog(activity);

                        // The dialog is not cancelable, so the user cannot close it while waiting
                        // for the ad.
                        activity.progressDialog.setCancelable(false);
                        activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
                        activity.progressDialog.show();

                        // Check for the ad after 50 ms
                        activity.handler.postDelayed(activity.waitForAdRunnable, 50);
                    }

                } else {
                    // Video not available
                    Toast.makeText(
                            activity, activity.getString(R.string.str_video_error),
                            Toast.LENGTH_SHORT).show();
                }
                // The answer dialog is closed on every branch of this mode.
                dialog.dismiss();
        }
    }


    public ScoreRewardDialogClickListener(ScoreActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }
}
