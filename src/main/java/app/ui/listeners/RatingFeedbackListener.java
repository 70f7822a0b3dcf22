/*
 * Handles the submit button of the rating dialog and of the feedback dialog. Action 0 reads a
 * RatingBar: a rating of 3 or more opens the app's store page, and a zero rating shows an error
 * toast. Action 1 sends non-empty EditText feedback through AppUtils.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.soltavo.brain_maths.R;

public final class RatingFeedbackListener implements View.OnClickListener {

    /**
     * Typed as Object because action 0 holds a framework AlertDialog and action 1 holds an
     * androidx.appcompat.app.AlertDialog.
     */
    public final Object dialog;
    /**
     * 0 for the rating form and 1 for the feedback form, fixed by the constructor overload.
     */
    public final int action;

    public final Activity activity;
    /**
     * RatingBar for action 0 and EditText for action 1, cast back in onClick.
     */
    public final Object input;

    public RatingFeedbackListener(RatingBar input, Activity activity, AlertDialog dialog) {
        this.action = 0;
        this.input = input;
        this.activity = activity;
        this.dialog = dialog;
    }

    public RatingFeedbackListener(EditText input, androidx.appcompat.app.AlertDialog dialog, Activity activity) {
        this.action = 1;
        this.input = input;
        this.dialog = dialog;
        this.activity = activity;

    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                RatingBar ratingBar = (RatingBar) input;
                AlertDialog dialog = (AlertDialog) this.dialog;
                if (ratingBar.getRating() >= 3) {
                    try {
                        // The market: URI targets the store app; if no activity handles it, the
                        // https store page is opened instead, and the dialog is then dismissed.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                    dialog.dismiss();
                } else if (ratingBar.getRating() <= 0) {
                    Toast.makeText(activity, activity.getString(R.string.rating_error), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                EditText input = (EditText) this.input;
                androidx.appcompat.app.AlertDialog feedbackDialog = (androidx.appcompat.app.AlertDialog) this.dialog;
                // Only an empty string is rejected, so text made only of spaces counts as
                // feedback; the dialog closes before the feedback is sent.
                if (!TextUtils.isEmpty(input.getText().toString())) {
                    feedbackDialog.dismiss();
                    utils.AppUtils.sendFeedback(activity, input.getText().toString());
                } else {
                    Toast.makeText(activity, activity.getString(R.string.empty_feedback), Toast.LENGTH_SHORT).show();
                }
        }
    }

}
