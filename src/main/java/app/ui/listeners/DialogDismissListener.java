/*
 * Closes the AlertDialog it holds on any click; no other state is touched.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

/**
 * Every action, including any value outside 0 to 4, ends the same way by dismissing the dialog.
 */
public final class DialogDismissListener implements View.OnClickListener{
    /**
     * Kept as given and checked by the switch, but every branch behaves alike, so callers can pass
     * any value.
     */
    public final int action;

    /**
     * Must be non-null, since dismiss() is called on it without a check.
     */
    public final AlertDialog dialog;
    public DialogDismissListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
             case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
