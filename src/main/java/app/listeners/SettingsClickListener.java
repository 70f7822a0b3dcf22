package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ThemeAdapter;
import app.ui.listeners.ActivityDialogPair;
import app.ui.listeners.DialogDismissListener;
import utils.AppUtils;

import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.Start_Activity;
import com.soltavo.brain_maths.ui.ActivitySetting;

import java.util.Objects;

/**
 * Mode picks the action: 0 home, 1 to 4 toggle stored settings, 5 to 8 feedback, rating, share and
 * privacy policy, anything else the color picker.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final int mode;
    public final ActivitySetting activity;


    public SettingsClickListener(ActivitySetting activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        boolean enabled;
        Context context;
        SharedPreferences.Editor editor;
        switch (this.mode) {
            case 0:
                ActivitySetting homeActivity = activity;
                homeActivity.startActivity(new Intent(homeActivity, Start_Activity.class));
                return;
            // Each toggle writes the inverse of the current value to "MyPref", then calls the
            // matching update method; apply() saves in the background.
            case 1:
                ActivitySetting nightActivity = activity;
                context = activity.getApplicationContext();
                enabled = !AppUtils.isNightMode(activity.getApplicationContext());
                editor = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("Night_mode", enabled);
                editor.apply();
                nightActivity.updateNightMode();
                // The settings screen is started again once the new value is saved, with no
                // transition animation.
                Intent restartIntent = new Intent(nightActivity, ActivitySetting.class);
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                nightActivity.startActivity(restartIntent);
                nightActivity.overridePendingTransition(0, 0);
                return;
            case 2:
                ActivitySetting soundActivity = this.activity;
                context = this.activity.getApplicationContext();
                enabled = !AppUtils.isSoundEnabled(this.activity.getApplicationContext());
                editor = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("Sound", enabled);
                editor.apply();
                soundActivity.updateSound();
                return;
            case 3:
                ActivitySetting vibrateActivity = this.activity;
                context = this.activity.getApplicationContext();
                enabled = !AppUtils.isVibrateEnabled(this.activity.getApplicationContext());
                editor = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("Vibrate", enabled);
                editor.apply();
                vibrateActivity.updateVibrate();
                return;
            case 4:
                ActivitySetting reminderActivity = this.activity;
                context = this.activity.getApplicationContext();
                enabled = !AppUtils.isReminderEnabled(this.activity.getApplicationContext());
                editor = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("IsReminder", enabled);
                editor.apply();
                reminderActivity.updateReminder();
                return;
            case 5:
                ActivitySetting feedbackActivity = this.activity;
                Start_Activity.showFeedbackDialog(feedbackActivity);
                return;
            case 6:
                ActivitySetting ratingActivity = this.activity;
                Start_Activity.showRatingDialog(ratingActivity);
                return;
            case 7:
                ActivitySetting shareActivity = this.activity;
                AppUtils.shareApp(shareActivity);
                return;
            case 8:
                ActivitySetting policyActivity = this.activity;

                policyActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(policyActivity.getResources().getString(R.string.privacy_policy_link))));
                return;
            default:
                ActivitySetting colorActivity = this.activity;

                AppUtils.applyTheme(colorActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(colorActivity);
                View dialogView = LayoutInflater.from(colorActivity).inflate(R.layout.dialog_color, null);
                builder.setView(dialogView);
                TextView btnOk = dialogView.findViewById(R.id.btn_ok);
                TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
                RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
                // Colors are laid out three per row.
                recyclerView.setLayoutManager(new GridLayoutManager(colorActivity.getApplicationContext(), 3));

                AlertDialog dialog = builder.create();
                dialog.show();
                // The adapter is attached only after show(), and receives the dialog together with
                // the activity.
                recyclerView.setAdapter(new ThemeAdapter(colorActivity, AppUtils.getColors(), new ActivityDialogPair(colorActivity, dialog)));
                Window window = dialog.getWindow();
                // getWindow is read after show(); requireNonNull throws if it is null.
                Objects.requireNonNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);

                btnCancel.setOnClickListener(new DialogDismissListener(dialog,3));

                btnOk.setOnClickListener(new DialogDismissListener(dialog,4));

                return;
        }
    }
}
