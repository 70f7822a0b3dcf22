/*
 * Handles confirm buttons: each constructor fixes an action code, a target and a payload, and
 * onClick casts both fields back by that code. Action 0 dismisses the dialog and closes
 * Start_Activity with finishAffinity, and 1 dismisses and resumes InputActivity's question. Action
 * 2 starts a dual game in MainActivity, while 3 and 4 dismiss a dialog around a ConfirmListener or
 * DismissListener callback.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.soltavo.brain_maths.Start_Activity;
import com.soltavo.brain_maths.ui.InputActivity;
import com.soltavo.brain_maths.ui.MainActivity;

import java.util.Objects;

import models.GameResult;

import utils.ConfirmListener;
import utils.DismissListener;

public final class ConfirmClickListener implements View.OnClickListener{
    /**
     * The dialog to close, or for action 2 the GameResult to start.
     */
    public final Object payload;
    /**
     * Activity or callback that action operates on; a null value is tolerated only by the listener
     * forms, actions 3 and 4.
     */
    public final Object target;
    public final int action;

    public ConfirmClickListener(Start_Activity activity, AlertDialog dialog) {
        this.action = 0;
        this.target = activity;
        this.payload = dialog;
    }

    public ConfirmClickListener(MainActivity activity, GameResult subModel) {
        this.action = 2;
        this.target = activity;
        this.payload = subModel;
    }


    public ConfirmClickListener(InputActivity activity, AlertDialog dialog) {
        this.action = 1;
        this.target = activity;
        this.payload = dialog;
    }


    public ConfirmClickListener(AlertDialog dialog, DismissListener listener) {
        this.action = 4;
        this.payload = dialog;
        this.target = listener;
    }


    public ConfirmClickListener(ConfirmListener listener, AlertDialog dialog) {
        this.action = 3;
        this.target = listener;
        this.payload = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Activity activity = (Start_Activity) target;
                AlertDialog dialog = (AlertDialog) this.payload;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // finishAffinity closes this activity and those below it in the current task that
                // share its affinity.
                activity.finishAffinity();
                return;
            case 1:
                InputActivity inputActivity = (InputActivity) target;
                AlertDialog inputDialog = (AlertDialog) this.payload;
                Objects.requireNonNull(inputActivity);
                inputDialog.dismiss();
                // The dialog is closed first, then the question resumes with the activity's
                // remainingTime.
                inputActivity.resumeQuestion(inputActivity.remainingTime);
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) target;
                GameResult gameResult = (GameResult) this.payload;
                // Passes 2 along with the stored GameResult; no dialog is dismissed here.
                mainActivity.startDualGame(2, gameResult);
                return;
            case 3:
                ConfirmListener confirmListener = (ConfirmListener) target;
                AlertDialog buttonDialog = (AlertDialog) this.payload;
                if (confirmListener != null) {
                    // The confirm callback runs before the dialog closes; a null listener only
                    // closes it.
                    confirmListener.onConfirm();
                }
                buttonDialog.dismiss();
                return;
            default:
                buttonDialog = (AlertDialog) this.payload;
                DismissListener dismissListener = (DismissListener) target;
                // The order is reversed here: the dialog closes first, then the dismiss callback
                // runs if one was given.
                buttonDialog.dismiss();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                return;
        }
    }


}
