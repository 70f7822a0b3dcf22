/*
 * When a rewarded ad on ScoreActivity reports an earned reward, this listener adds 10 coins to the
 * stored balance and shows a dialog inflated from dialog_get_coin. The balance is read fresh from
 * AppUtils and written back before the dialog is built. The dialog's cancel and ok buttons get
 * separate listener types, each given the activity, the dialog and 0.
 */
package app.listeners;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.ui.ScoreActivity;

import java.util.Objects;

import utils.AppUtils;

public class ScoreRewardListener implements OnUserEarnedRewardListener {

    public final ScoreActivity activity;

    public ScoreRewardListener(ScoreActivity scoreActivity) {

        this.activity = scoreActivity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("--->AdMob", "The user earned the reward.");
        // A stored balance of 35 becomes 45. Unlike InputKeypadListener, the base here is the
        // stored value, not an activity field.
        AppUtils.setCoins(activity.getApplicationContext(), AppUtils.getCoins(activity.getApplicationContext()) + 10);
        AppUtils.applyTheme(activity);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_get_coin, null);
        dialogBuilder.setView(dialogView);
        final TextView okBtn = dialogView.findViewById(R.id.btn_ok);
        final TextView cancelBtn = dialogView.findViewById(R.id.btn_cancel);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // requireNonNull throws if the dialog has no window. The builder keeps the default
        // cancelable setting, so the back key can close the dialog as well as the two buttons.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        cancelBtn.setOnClickListener(new ScoreDialogClickListener(activity, alertDialog, 0));
        okBtn.setOnClickListener(new ScoreRewardDialogClickListener(activity, alertDialog, 0));
    }
}
