/*
 * Receives the dialog itself, so the game screen decides when to dismiss it.
 */
package tools;

import android.app.Dialog;

/**
 * Game-over dialog, video: the game screen shows its rewarded ad and dismisses the dialog.
 */
public interface RewardConfirmListener {
    void onRewardConfirmed(Dialog dialog);
}
