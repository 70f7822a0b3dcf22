/*
 * A single-method callback, so AdFlow can pass it as an anonymous class.
 */
package utils;

/**
 * Told when the confirming button of a dialog is tapped, before the dialog is dismissed
 * (ConfirmClickListener action 3).
 */
public interface ConfirmListener {
    void onConfirm();
}
