/*
 * A single-method callback that ConfirmClickListener runs once the dialog is gone.
 */
package utils;

/**
 * Told after a dialog was dismissed by its button (ConfirmClickListener action 4).
 */
public interface DismissListener {
    void onDismiss();
}
