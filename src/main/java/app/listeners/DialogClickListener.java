/*
 * Serves two different dialog buttons, chosen by which constructor built it. In mode 0 it turns
 * the checked weekday boxes of the reminder dialog into a JSON list and stores a new reminder row
 * for the selected time unless one already exists. It then reopens the reminder screen and closes
 * the dialog. In mode 1 it forwards a confirm click to a callback only when a network connection
 * is present. The four generic fields hold different types per mode and are cast back in onClick.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.gson.Gson;

import database.DatabaseHelper;
import app.utils.AdHelper;
import app.utils.DialogCallback;

import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.ui.ActivityReminder;

import java.util.ArrayList;
import java.util.List;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Set to 0 by the reminder constructor and 1 by the ad constructor; onClick treats anything
     * but 0 as the ad branch.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final Object extra;
    public final AlertDialog dialog;
    public DialogClickListener(ActivityReminder reminder, List checkBoxes, List days, AlertDialog dialog) {
        this.mode=0;
        this.owner=reminder;
        this.payload=checkBoxes;
        this.extra=days;
        this.dialog=dialog;
    }

    public DialogClickListener(AdHelper[] adHelpers, DialogCallback callback, AlertDialog dialog, Activity activity) {
        this.mode=1;
        this.owner=adHelpers;
        this.payload=callback;
        this.dialog=dialog;
        this.extra=activity;
    }

    @Override
    public final void onClick(View it) {
        switch (mode){
            case 0:
                ActivityReminder reminder = (ActivityReminder)this.owner;
                List checkBoxes = (List)this.payload;
                List days = (List)this.extra;
                AlertDialog dialog = this.dialog;

                // Index i must match the day order below, and the checkbox list is built Monday
                // first, so box 0 maps to "Mon". For example, with boxes 0 and 4 checked, days
                // gains "Mon" and "Fri" and is stored as ["Mon","Fri"].
                for(int i = 0; i < checkBoxes.size(); ++i) {
                    if (((CheckBox)checkBoxes.get(i)).isChecked()) {
                        List dayNames = new ArrayList();
                        dayNames.add("Mon");
                        dayNames.add("Tue");
                        dayNames.add("Wed");
                        dayNames.add("Thu");
                        dayNames.add("Fri");
                        dayNames.add("Sat");
                        dayNames.add("Sun");
                        days.add(dayNames.get(i));
                    }
                }

                String repeatDaysJson = new Gson().toJson(days);
                // The helper is opened before the count query and the insert, and closed right
                // after them.
                reminder.databaseHelper.open();
                DatabaseHelper databaseHelper = reminder.databaseHelper;
                String time = reminder.selectedTime;
                // A reminder is only inserted when no row has this time yet. For a duplicate time
                // nothing is written, but the screen below is still restarted.
                if (databaseHelper.getReminderCount(time) == 0) {
                    ContentValues values = new ContentValues();
                    values.put("time", time);
                    values.put("repeat", repeatDaysJson);
                    values.put("ison", true);
                    databaseHelper.database.insert("tbl_reminder", null, values);
                }

                reminder.databaseHelper.close();
                // Restarts the reminder screen with no transition animation, closing the old one.
                reminder.startActivity(new Intent(reminder, ActivityReminder.class));
                reminder.overridePendingTransition(0, 0);
                reminder.finish();
                dialog.dismiss();
                break;

            default:
                AdHelper[] adHelpers = (AdHelper[])this.owner;
                DialogCallback callback = (DialogCallback)this.payload;
                AlertDialog alertDialog = this.dialog;
                Activity activity =(Activity) this.extra;


                // Only the first helper is checked. Without a network a toast is shown and the
                // dialog stays open; a null callback makes the click do nothing.
                if (adHelpers[0].isNetworkConnected()) {
                    if (callback != null) {
                        callback.onConfirm(alertDialog);
                    }

                } else {

                    Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
        }
    }

}
