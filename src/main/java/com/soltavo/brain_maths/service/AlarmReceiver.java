/*
 * Checks, each time the broadcast arrives, which stored reminders fall on the current minute and
 * day, and posts a notification for each. onReceive reads the reminder switch through AppUtils and
 * builds this minute's time text and today's day key. It then loads every reminder from
 * DatabaseHelper and hands each match to showNotification, which builds the channel, the tap
 * intent and the notification, all keyed by the reminder's id.
 */
package com.soltavo.brain_maths.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.Start_Activity;

import java.util.Calendar;
import java.util.List;

import database.DatabaseHelper;
import models.Reminder;
import utils.AppUtils;

/**
 * Woken about once a minute by the alarm that MainActivity schedules. While reminders are on
 * (MyPref "IsReminder"), it posts a notification for each stored reminder whose time is the
 * current minute and whose repeat days include today; tapping it opens the start screen.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Id of the notification channel created on Android 8 and later; the builder there must name
     * it.
     */
    public static final String CHANNEL_ID = "reminder";

    /**
     * The day names DialogClickListener stores, indexed by Calendar.DAY_OF_WEEK - 1 (Sunday first).
     */
    public static final String[] DAY_NAMES = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    @Override
    public void onReceive(Context context, Intent intent) {
        // With reminders switched off, nothing is read from the database and no notification is
        // posted.
        if (!AppUtils.isReminderEnabled(context)) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The stored times are written with the same format, so the text of this minute matches.
        String time = AppUtils.timeFormat.format(calendar.getTime());
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an index from 0
        // to 6; on a Tuesday, 3 - 1 = 2 picks "Tue".
        String today = DAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];

        // The database is open only for the read and is closed before the loop, so the
        // notifications are built from the list in memory.
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
        databaseHelper.open();
        List<Reminder> reminders = databaseHelper.getReminders();
        databaseHelper.close();

        for (Reminder reminder : reminders) {
            // All three must hold: the row is switched on, its time text equals this minute's text
            // exactly, and its day list holds today's key.
            if (reminder.on && time.equals(reminder.time) && reminder.days.contains(today)) {
                Log.d("AlarmReceiver", "Reminder at " + reminder.time);
                showNotification(context, reminder);
            }
        }
    }

    /**
     * One notification per reminder row: a second alarm in the same minute replaces it rather than
     * adding another.
     */
    public void showNotification(Context context, Reminder reminder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        // Channels exist from Android 8; creating a channel whose id already exists does not add a
        // second one, so this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = new Intent(context, Start_Activity.class);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The reminder id is the request code, so each reminder keeps its own pending intent
        // instead of sharing one with the others.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, reminder.id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.drawable.ic_homepage)
                .setContentTitle(context.getString(R.string.reminder_title))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(reminder.id, builder.build());
    }
}
