package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.soltavo.brain_maths.Start_Activity;
import com.soltavo.brain_maths.ui.ActivityReminder;
import com.soltavo.brain_maths.ui.ActivitySetting;
import com.soltavo.brain_maths.ui.ScoreActivity;

/**
 * Every action, including any value outside 0 to 4, ends the same way by dismissing the dialog.
 * The action only decides which constant is read first.
 */
public final class DialogDismissListener implements View.OnClickListener{
    public final int action;

    public final AlertDialog dialog;
    public DialogDismissListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int code = Start_Activity.INITIAL_CODE;
                dialog.dismiss();
                return;
            case 1:
                code = Start_Activity.INITIAL_CODE;
                dialog.dismiss();
                return;
            case 2:
                int reminderCode = ActivityReminder.REMINDER_CODE;
                dialog.dismiss();
                return;
             case 3:
                code = ActivitySetting.SETTING_CODE;
                dialog.dismiss();
                return;
            case 4:
                code = ActivitySetting.SETTING_CODE;
                dialog.dismiss();
                return;
            default:
                int defaultValue = ScoreActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
        }
    }
}
