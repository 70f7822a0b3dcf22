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
     * For action 2 this field holds a GameResult, not a dialog.
     */
    public final Object dialog;
    public final Object target;
    public final int action;

    /**
     * Constructors taking (ConfirmListener, AlertDialog) and (AlertDialog, DismissListener) differ
     * only by parameter order. That order selects action 3 or 4.
     */
    public ConfirmClickListener(Start_Activity activity, AlertDialog dialog) {
        this.action = 0;
        this.target = activity;
        this.dialog = dialog;
    }

    public ConfirmClickListener(MainActivity activity, GameResult subModel) {
        this.action = 2;
        this.target = activity;
        this.dialog = subModel;
    }


    public ConfirmClickListener(InputActivity activity, AlertDialog dialog) {
        this.action = 1;
        this.target = activity;
        this.dialog = dialog;
    }


    public ConfirmClickListener(AlertDialog dialog, DismissListener listener) {
        this.action = 4;
        this.dialog = dialog;
        this.target = listener;
    }


    public ConfirmClickListener(ConfirmListener listener, AlertDialog dialog) {
        this.action = 3;
        this.target = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Activity activity = (Start_Activity) target;
                AlertDialog dialog = (AlertDialog) this.dialog;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // The dialog is dismissed before finishAffinity closes every activity in this task
                // affinity.
                activity.finishAffinity();
                return;
            case 1:
                InputActivity activity1 = (InputActivity) target;
                AlertDialog dialog1 = (AlertDialog) this.dialog;
                Objects.requireNonNull(activity1);
                dialog1.dismiss();
                // The dialog is closed first, then the question resumes with the activity's
                // remainingTime.
                activity1.resumeQuestion(activity1.remainingTime);
                return;
            case 2:
                MainActivity activity2 = (MainActivity) target;
                GameResult gameOptions = (GameResult) this.dialog;
                // The difficulty is fixed at 2 for this action.
                activity2.startDualGame(2, gameOptions);
                return;
            case 3:
                ConfirmListener listener = (ConfirmListener) target;
                AlertDialog dialog2 = (AlertDialog) this.dialog;
                // A null listener is allowed. The dialog is still dismissed.
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog2.dismiss();
                return;
            default:
                dialog2 = (AlertDialog) this.dialog;
                DismissListener listener2 = (DismissListener) target;
                // The reverse order to action 3: the dialog is dismissed before the listener is
                // notified.
                dialog2.dismiss();
                if (listener2 != null) {
                    listener2.onDismiss();
                }
                return;
        }
    }


}
