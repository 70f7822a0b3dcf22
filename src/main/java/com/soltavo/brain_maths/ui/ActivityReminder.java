/*
 * Shows every stored reminder as an inflated row with its time and its repeat days as display
 * names. onCreate sets up the toolbar, the database helper and the add button. onResume calls
 * showReminders, which reads all reminders through DatabaseHelper and rebuilds the list, so a
 * reminder added through the dialogs appears when the screen comes back.
 */
package com.soltavo.brain_maths.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.soltavo.brain_maths.R;

import app.ui.listeners.ActionClickListener;

import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import models.Reminder;

import utils.AppUtils;

/**
 * Lists the stored reminders (time and repeat days). The add button opens the time picker
 * (ActionClickListener action 7), then the repeat-days dialog, whose OK stores the reminder and
 * restarts this screen.
 */
public class ActivityReminder extends AppCompatActivity {

    /**
     * Day names as DialogClickListener stores them, Monday first, with their display names.
     */
    public static final String[] DAY_KEYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    /**
     * Index-aligned with DAY_KEYS: DAY_NAMES[i] is the string resource for the key DAY_KEYS[i].
     */
    public static final int[] DAY_NAMES = {R.string.day_mon, R.string.day_tue, R.string.day_wed,
            R.string.day_thu, R.string.day_fri, R.string.day_sat, R.string.day_sun};

    /**
     * The time picked in the time picker, in AppUtils.timeFormat.
     */
    public String selectedTime;
    public DatabaseHelper databaseHelper;
    public LinearLayout reminderList;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_reminder);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.reminder_times));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        databaseHelper = DatabaseHelper.getInstance(this);
        reminderList = findViewById(R.id.reminder_list);
        emptyText = findViewById(R.id.tv_empty);
        findViewById(R.id.btn_add).setOnClickListener(new ActionClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after the add flow restarts or returns
        // to this screen.
        showReminders();
    }

    public void showReminders() {
        databaseHelper.open();
        List<Reminder> reminders = databaseHelper.getReminders();
        databaseHelper.close();

        // Old rows are removed first, so a second call does not append a second copy of every
        // reminder.
        reminderList.removeAllViews();
        // The empty-list text shows only when there are no reminders; the loop then adds nothing.
        emptyText.setVisibility(reminders.isEmpty() ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (Reminder reminder : reminders) {
            // Inflated with the list as parent but not attached, so its layout params apply;
            // addView attaches it below.
            View item = inflater.inflate(R.layout.item_reminder, reminderList, false);
            ((TextView) item.findViewById(R.id.tv_time)).setText(reminder.time);
            ((TextView) item.findViewById(R.id.tv_days)).setText(dayNames(reminder.days));
            reminderList.addView(item);
        }
    }

    /**
     * The display names of the stored days, Monday first, separated by commas.
     */
    public String dayNames(List<String> days) {
        List<String> names = new ArrayList<>();
        // Walking DAY_KEYS rather than the stored list fixes the order, Monday first, whatever
        // order the days were stored in; stored ["Sun", "Mon"] gives the name for Monday, then the
        // name for Sunday.
        for (int i = 0; i < DAY_KEYS.length; i++) {
            if (days.contains(DAY_KEYS[i])) {
                names.add(getString(DAY_NAMES[i]));
            }
        }
        // An empty day list gives an empty string.
        return String.join(", ", names);
    }
}
