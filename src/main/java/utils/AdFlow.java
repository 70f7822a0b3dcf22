/*
 * Static helpers that build the two non-cancelable in-round dialogs and route each button to a
 * QuizActions method on the game screen. Both dialogs go through show(), which applies the stored
 * theme first. The rewarded path goes out through RewardConfirmListener to the screen, and its
 * reward comes back through giveReward.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soltavo.brain_maths.R;

import java.util.Objects;

import app.listeners.DialogClickListener;
import app.ui.listeners.ConfirmClickListener;
import app.utils.AdHelper;
import app.utils.DialogCallback;
import tools.QuizActions;
import tools.RewardConfirmListener;

/**
 * The dialogs every game screen shows at the end of its lives and on back, and the rewarded
 * second chance.
 */
public final class AdFlow {
    /**
     * The third life is lost: the dialog offers the rewarded video, whose reward gives the second
     * chance (giveReward), or finishing the round. Without a network the video button only shows
     * the no_internet toast.
     */
    public static <T extends QuizActions & RewardConfirmListener> void showGameOverDialog(Activity activity, final T game) {
        // Inflated with a null parent because the dialog, not a layout, hosts the view.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_game_over, null);
        TextView videoButton = view.findViewById(R.id.btn_video);
        TextView finishButton = view.findViewById(R.id.btn_finish);
        AlertDialog dialog = show(activity, view);

        AdHelper[] adHelper = {new AdHelper(activity)};
        videoButton.setOnClickListener(new DialogClickListener(adHelper, new DialogCallback() {
            @Override
            public void onConfirm(AlertDialog alertDialog) {
                game.onRewardConfirmed(alertDialog);
            }
        }, dialog, activity));
        finishButton.setOnClickListener(new ConfirmClickListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                // Runs before the dialog is dismissed, since ConfirmClickListener calls its
                // ConfirmListener first.
                game.onFinishRequested();
            }
        }, dialog));
    }

    /**
     * Back during a round (its timer already stopped): yes leaves for the level list and closes
     * the game screen, no goes on with the timer.
     */
    public static void showExitDialog(final Activity activity, final QuizActions game) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit, null);
        TextView yesButton = view.findViewById(R.id.btn_yes);
        TextView noButton = view.findViewById(R.id.btn_no);
        AlertDialog dialog = show(activity, view);

        yesButton.setOnClickListener(new ConfirmClickListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                // The game leaves for the level list first, and then this activity is finished
                // whatever goToLevels did.
                game.goToLevels();
                activity.finish();
            }
        }, dialog));
        // This constructor takes the dialog first and a DismissListener, so the timer resumes only
        // after the dialog is gone.
        noButton.setOnClickListener(new ConfirmClickListener(dialog, new DismissListener() {
            @Override
            public void onDismiss() {
                game.onResumeTimer();
            }
        }));
    }

    /**
     * Shows view in a themed dialog with a transparent window; only its buttons close it, so the
     * paused round always goes on one way or the other.
     */
    private static AlertDialog show(Activity activity, View view) {
        // Applied before the builder is created, so the dialog inflates with the activity's stored
        // theme and language.
        AppUtils.applyTheme(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Set after show(); requireNonNull throws, rather than skipping, if the dialog has no
        // window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    /**
     * The rewarded video was watched: the game gets its second chance on the main thread.
     */
    public static void giveReward(Activity activity, final QuizActions game) {
        // runOnUiThread runs the task at once when called on the main thread and otherwise posts
        // it there, so the reward callback may arrive on any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                game.onSecondChance();
            }
        });
    }
}
