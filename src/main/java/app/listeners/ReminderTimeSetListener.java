/*
 * Continues the reminder flow after a time is picked. It stores the time on the reminder screen as
 * formatted text, then opens a weekday dialog. That dialog's OK button saves the reminder through
 * DialogClickListener, and its cancel button is handled by DialogDismissListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import app.ui.listeners.DialogDismissListener;
import utils.AppUtils;

import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.ui.ActivityReminder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    /**
     * Instantiates a new Reminder time set listener.
     *
     * @param activityReminder the activity reminder
     */
    public ReminderTimeSetListener(ActivityReminder activityReminder) {
        this.reminder = activityReminder;
    }

    public final ActivityReminder reminder;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
        // Starts from the current date and time and overrides only hour and minute, so the
        // formatted text carries the picked time while seconds and date come from now.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minutes);
        reminder.selectedTime = AppUtils.timeFormat.format(calendar.getTime());
        AppUtils.applyTheme(reminder);
        final AlertDialog.Builder builder = new AlertDialog.Builder(reminder);
        AppUtils.applyTheme(reminder);
        View dialogView = LayoutInflater.from(reminder).inflate(R.layout.dialog_repeate_days, null);
        builder.setView(dialogView);
        CheckBox cb_sun = dialogView.findViewById(R.id.cb_sun);
        CheckBox cb_mon = dialogView.findViewById(R.id.cb_mon);
        CheckBox cb_tue = dialogView.findViewById(R.id.cb_tue);
        CheckBox cb_wed = dialogView.findViewById(R.id.cb_wed);
        CheckBox cb_thu = dialogView.findViewById(R.id.cb_thu);
        CheckBox cb_fri = dialogView.findViewById(R.id.cb_fri);
        CheckBox cb_sat = dialogView.findViewById(R.id.cb_sat);
        TextView tvOK = dialogView.findViewById(R.id.btn_ok);
        TextView tvCancel = dialogView.findViewById(R.id.btn_cancel);
        // Order matters: Monday to Sunday matches the day names DialogClickListener looks up by
        // index, even though Sunday's box is found first.
        final List checkBoxes = new ArrayList();
        checkBoxes.add(cb_mon);
        checkBoxes.add(cb_tue);
        checkBoxes.add(cb_wed);
        checkBoxes.add(cb_thu);
        checkBoxes.add(cb_fri);
        checkBoxes.add(cb_sat);
        checkBoxes.add(cb_sun);
        builder.setTitle(reminder.getResources().getString(R.string.repeat));
        // Passed in empty; DialogClickListener fills it on OK.
        final List days = new ArrayList();
        final AlertDialog dialog = builder.create();
        // Shown before the window is fetched; requireNonNull throws if the dialog has no window.
        dialog.show();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The OK listener gets the same checkbox list, day list and dialog, so it can read the
        // choices and dismiss the dialog itself.
        tvOK.setOnClickListener(new DialogClickListener(reminder,checkBoxes,days,dialog));

        tvCancel.setOnClickListener(new DialogDismissListener(dialog,2));

    }
}
