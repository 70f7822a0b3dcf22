/*
 * A one-method hook that receives the AlertDialog that was confirmed.
 */
package app.utils;

import android.app.AlertDialog;

/**
 * Told when a dialog's button is confirmed (DialogClickListener mode 1) with that dialog.
 */
public interface DialogCallback {
    void onConfirm(AlertDialog dialog);
}
