/*
 * Dispatches every click on the settings screen by mode. Mode 0 opens the start screen, modes 1 to
 * 4 each flip one boolean preference, modes 5 to 8 open feedback, rating, share and the
 * privacy-policy page, and any other mode opens a theme colour picker. Each toggle reads the
 * current value through AppUtils and writes its negation to the "MyPref" preferences. It then
 * calls the matching update method on the activity.
 */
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
                activity.startActivity(new Intent(activity, Start_Activity.class));
                return;
            case 1:
                context = activity.getApplicationContext();
                // Flips the stored value; for example, if night mode is currently on, false is
                // written.
                enabled = !AppUtils.isNightMode(activity.getApplicationContext());
                editor = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("Night_mode", enabled);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read right after, through the same preferences file, already
                // sees the new value.
                editor.apply();
                activity.updateNightMode();
                // The settings screen is started again with animations suppressed both by the
                // intent flag and by overridePendingTransition, so the theme change shows without
                // a visible transition.
                Intent restartIntent = new Intent(activity, ActivitySetting.class);
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(restartIntent);
                activity.overridePendingTransition(0, 0);
                return;
            case 2:
                context = activity.getApplicationContext();
                // Same toggle pattern as night mode, but with the "Sound" key and no restart.
                enabled = !AppUtils.isSoundEnabled(activity.getApplicationContext());
                editor = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("Sound", enabled);
                editor.apply();
                activity.updateSound();
                return;
            case 3:
                context = activity.getApplicationContext();
                enabled = !AppUtils.isVibrateEnabled(activity.getApplicationContext());
                editor = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("Vibrate", enabled);
                editor.apply();
                activity.updateVibrate();
                return;
            case 4:
                context = activity.getApplicationContext();
                // "IsReminder" is only flipped here; updateReminder on the activity handles the
                // rest.
                enabled = !AppUtils.isReminderEnabled(activity.getApplicationContext());
                editor = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("IsReminder", enabled);
                editor.apply();
                activity.updateReminder();
                return;
            case 5:
                Start_Activity.showFeedbackDialog(activity);
                return;
            case 6:
                Start_Activity.showRatingDialog(activity);
                return;
            case 7:
                AppUtils.shareApp(activity);
                return;
            case 8:
                // The policy address is read from a string resource and handed to whatever app
                // handles ACTION_VIEW.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.privacy_policy_link))));
                return;
            default:
                AppUtils.applyTheme(activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_color, null);
                builder.setView(dialogView);
                TextView btnOk = dialogView.findViewById(R.id.btn_ok);
                TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
                RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
                // Colours are laid out three per row.
                recyclerView.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 3));

                AlertDialog dialog = builder.create();
                dialog.show();
                // The adapter is attached after show and receives the activity and dialog paired
                // together, along with the colour list from AppUtils.
                recyclerView.setAdapter(new ThemeAdapter(activity, AppUtils.getColors(), new ActivityDialogPair(activity, dialog)));
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);

                // Cancel and OK both use DialogDismissListener and are told apart only by modes 3
                // and 4.
                btnCancel.setOnClickListener(new DialogDismissListener(dialog,3));

                btnOk.setOnClickListener(new DialogDismissListener(dialog,4));

                return;
        }
    }
}
