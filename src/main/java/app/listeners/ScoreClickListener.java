package app.listeners;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.ui.LevelActivity;
import com.soltavo.brain_maths.ui.ScoreActivity;

import java.util.Objects;

import app.ui.listeners.DialogDismissListener;
import utils.AppUtils;

/* Used in the ScoreActivity when a button is clicked to go
   to the next level, the level page or the answer dialog */

public final class ScoreClickListener implements View.OnClickListener {

    public final int mode;
    public final ScoreActivity activity;

    /**
     * Mode 0 opens the next level, 1 the level list, 2 the answer dialog, and 3 calls
     * shareScore. Any other mode opens the activity for the current result.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Open next level
            case 0:
                // Fewer than two stars for this result blocks the next level.
                if (AppUtils.getStarCount(activity.percentage) < 2) {
                    Toast.makeText(activity, activity.getString(
                            R.string.clear_previous_level),
                            Toast.LENGTH_SHORT).show();

                } else if (ScoreActivity.LEVEL_COUNT > activity.gameResult.level) {
                    // Every level but the last moves on. The raised level is saved before the
                    // activity class is chosen from it.
                    activity.gameResult.level = activity.gameResult.level + 1;
                    AppUtils.saveGameResult(activity, activity.gameResult);
                    activity.openActivity(AppUtils.getActivityClass(activity.gameResult));
                }
                break;

            // Open LevelActivity
            case 1:
                activity.openActivity(LevelActivity.class);
                break;

            // Shows dialog to user
            case 2:
                Objects.requireNonNull(activity);
                AppUtils.applyTheme(activity);

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Inflate dialog
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_view_answer,
                        null);
                builder.setView(dialogView);

                LinearLayout boxShowVideo = dialogView.findViewById(R.id.btn_show_video);
                LinearLayout boxUseCoin = dialogView.findViewById(R.id.btn_use_coin);

                TextView boxTextCoin = dialogView.findViewById(R.id.text_coint);
                ImageView boxBtnClose = dialogView.findViewById(R.id.btn_close);

                AlertDialog dialog = builder.create();
                // Show dialog
                dialog.show();
                // The window is read after show(). requireNonNull throws if it is absent.
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                // Set dialog background to transparent
                window.setBackgroundDrawableResource(android.R.color.transparent);

                // Below 10 coins the coin box gets no click listener, so it cannot spend. 10 is
                // the amount ScoreDialogClickListener deducts.
                if (AppUtils.getCoins(activity.getApplicationContext()) < 10) {

                    // -> Out of coins
                    boxTextCoin.setText(activity.getString(R.string.coins_error));

                } else {

                    // The current balance goes in parentheses right after the label text.
                    String coinText = activity.getString(R.string.view_answer_coin) + "(" +
                            AppUtils.getCoins(activity.getApplicationContext()) + ")";
                    boxTextCoin.setText(coinText);
                    // Mode 1 selects the coin-spending branch.
                    boxUseCoin.setOnClickListener(new ScoreDialogClickListener(activity, dialog,
                            1));
                }

                // The close and video boxes are wired whatever the balance.
                boxBtnClose.setOnClickListener(new DialogDismissListener(dialog, 5));
                // Mode 1 selects the rewarded-ad branch.
                boxShowVideo.setOnClickListener(new ScoreRewardDialogClickListener(activity, dialog,
                        1));
                break;

            case 3:
                Objects.requireNonNull(activity);
                AppUtils.shareScore(activity);
                break;


            default:
                activity.openActivity(AppUtils.getActivityClass(activity.gameResult));
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                activity.openActivity(AppUtils.getActivityClass(activity.gameResult));
                break;
        }

    }

    // Constructor
    public ScoreClickListener(ScoreActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
