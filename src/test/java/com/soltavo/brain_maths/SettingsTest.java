/*
 * Robolectric tests for the settings screens: preference-backed switches, night mode and colour
 * theme, the language pick, the feedback, rate, share and privacy rows, the reminder list kept in
 * the database, and AlarmReceiver's notification. Theme, language and reminder changes finish the
 * current screen and start a fresh one, so the tests follow the new instance before reading it.
 * views and nth search a view tree by id, add drives the time and days dialogs, and stored reads
 * the reminder table through the shared DatabaseHelper.
 */
package com.soltavo.brain_maths;

import static com.soltavo.brain_maths.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import com.soltavo.brain_maths.service.AlarmReceiver;
import com.soltavo.brain_maths.ui.ActivityReminder;
import com.soltavo.brain_maths.ui.ActivitySetting;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import database.DatabaseHelper;
import models.Reminder;
import utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The receiver reads System.currentTimeMillis(), which Robolectric's clock answers only in instrumented code.
@Config(instrumentedPackages = "com.soltavo.brain_maths.service")
public class SettingsTest {

    /**
     * Resolves colorPrimary from the given activity's theme, so it shows which theme that screen
     * was created with.
     */
    private static int primary(Context activity) {
        return AppUtils.resolveColor(activity, R.attr.colorPrimary);
    }

    /**
     * Depth-first in child order, and it keeps looking under a matching view rather than stopping
     * there.
     */
    private static void views(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /**
     * n counts from 0; too few matches throw.
     */
    private static View nth(View root, int id, int n) {
        List<View> found = new ArrayList<>();
        views(root, id, found);
        return found.get(n);
    }

    @Test
    public void switchesShowAndToggleTheirStoredValues() {
        // Vibrate starts off so that the loop covers a switch that starts unchecked; absent keys
        // are read as true.
        prefs().edit().putBoolean("Vibrate", false).commit();
        ActivitySetting settings = start(ActivitySetting.class);
        int[][] rows = {{R.id.row_sound, R.id.sw_sound}, {R.id.row_vibrate, R.id.sw_vibrate}, {R.id.row_reminder, R.id.sw_reminder}};
        String[] keys = {"Sound", "Vibrate", "IsReminder"};
        for (int i = 0; i < rows.length; i++) {
            Switch toggle = settings.findViewById(rows[i][1]);
            boolean stored = prefs().getBoolean(keys[i], true);
            assertEquals(keys[i], stored, toggle.isChecked());
            // Each setting is flipped twice, once by its row and once by its switch, and both the
            // preference and the switch are checked after each flip.
            tap(settings, rows[i][0]);
            assertEquals(keys[i], !stored, prefs().getBoolean(keys[i], true));
            assertEquals(keys[i], !stored, toggle.isChecked());
            tap(toggle);
            assertEquals(keys[i], stored, prefs().getBoolean(keys[i], true));
            assertEquals(keys[i], stored, toggle.isChecked());
        }

        // Night mode is stored and the screen is recreated with the night primary colour, which
        // the start screen opened by home shares. Switching it off from the old instance brings
        // the next settings screen back to theme_blue.
        tap(settings, R.id.row_night_mode);
        assertTrue(prefs().getBoolean("Night_mode", false));
        assertTrue("the day-themed screen closes", settings.isFinishing());
        ActivitySetting night = follow(ActivitySetting.class);
        assertTrue(((Switch) night.findViewById(R.id.sw_night_mode)).isChecked());
        int nightColour = night.getColor(R.color.night_primary);
        assertEquals(nightColour, primary(night));
        tap(night, R.id.btn_home);
        assertEquals(nightColour, primary(follow(Start_Activity.class)));
        tap(night, R.id.sw_night_mode);
        assertFalse(prefs().getBoolean("Night_mode", true));
        assertEquals(night.getColor(R.color.theme_blue), primary(follow(ActivitySetting.class)));
    }

    @Test
    public void pickedColourThemesTheNextScreens() {
        // The test expects theme positions 3 and 4 to give orange and red.
        int[] picks = {3, 4};
        int[] colours = {R.color.theme_orange, R.color.theme_red};
        ActivitySetting settings = start(ActivitySetting.class);
        for (int i = 0; i < picks.length; i++) {
            tap(settings, R.id.row_theme);
            AlertDialog dialog = (AlertDialog) dialog();
            List<View> swatches = new ArrayList<>();
            views(dialog.getWindow().getDecorView(), R.id.theme_swatch, swatches);
            // There is one swatch per theme colour.
            assertEquals(AppUtils.getColors().size(), swatches.size());
            // The swatch's parent row takes the tap.
            tap((View) swatches.get(picks[i]).getParent());
            assertEquals(picks[i], prefs().getInt("THEME_POSITION", 0));
            assertFalse(dialog.isShowing());
            assertTrue("the old-coloured settings screen closes", settings.isFinishing());
            // The next pick is made on the recreated screen.
            settings = follow(ActivitySetting.class);
            int colour = settings.getColor(colours[i]);
            assertEquals(colour, primary(settings));
            tap(settings, R.id.btn_home);
            assertEquals(colour, primary(follow(Start_Activity.class)));
        }
    }

    @Test
    public void languagePickReplacesTheStartScreen() {
        Start_Activity startScreen = start(Start_Activity.class);
        startScreen.showLanguageDialog();
        idle(0);
        // The second language row is picked. The test expects code ar under LANGUAGE_CODE1 in the
        // LanguagePref file, and the start screen to be replaced.
        tap((View) nth(dialog().getWindow().getDecorView(), R.id.language_name, 1).getParent());
        assertEquals("ar", context().getSharedPreferences("LanguagePref", 0).getString("LANGUAGE_CODE1", ""));
        assertTrue(startScreen.isFinishing());
        follow(Start_Activity.class);
    }

    @Test
    public void rowsOpenFeedbackRatingShareAndPrivacy() {
        ActivitySetting settings = start(ActivitySetting.class);
        tap(settings, R.id.row_feedback);
        assertNotNull(dialog().findViewById(R.id.edt_feedback));
        dialog().dismiss();
        tap(settings, R.id.row_rate);
        assertNotNull(dialog().findViewById(R.id.rating_bar));
        dialog().dismiss();
        tap(settings, R.id.row_share);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        tap(settings, R.id.row_privacy);
        Intent privacy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Privacy opens the address kept in the privacy_policy_link string.
        assertEquals(settings.getString(R.string.privacy_policy_link), privacy.getDataString());
        tap(settings, R.id.btn_home);
        follow(Start_Activity.class);
    }

    /** Picks the time and the days in the two dialogs; OK (true) or cancel on the days dialog. */
    private static void add(ActivityReminder screen, int hour, int minute, boolean ok, int... days) {
        tap(screen, R.id.btn_add);
        TimePickerDialog picker = (TimePickerDialog) dialog();
        // hour is in 24-hour form; days are the ids of the checkboxes ticked in the days dialog.
        picker.updateTime(hour, minute);
        tap(picker.getButton(TimePickerDialog.BUTTON_POSITIVE));
        for (int day : days) tapInDialog(day);
        tapInDialog(ok ? R.id.btn_ok : R.id.btn_cancel);
    }

    private static List<Reminder> stored() {
        DatabaseHelper db = DatabaseHelper.getInstance(context());
        db.open();
        List<Reminder> reminders = db.getReminders();
        db.close();
        return reminders;
    }

    @Test
    public void remindersAreAddedOncePerTimeAndCancelStoresNothing() {
        ActivitySetting settings = start(ActivitySetting.class);
        tap(settings, R.id.row_reminder_times);
        ActivityReminder screen = follow(ActivityReminder.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());

        // 8:30 is stored as 08:30 AM with short day codes, while the list shows full day names
        // joined by commas.
        add(screen, 8, 30, true, R.id.cb_mon, R.id.cb_wed);
        assertTrue("the old list closes", screen.isFinishing());
        screen = follow(ActivityReminder.class);
        List<Reminder> reminders = stored();
        assertEquals(1, reminders.size());
        assertEquals("08:30 AM", reminders.get(0).time);
        assertEquals(List.of("Mon", "Wed"), reminders.get(0).days);
        assertEquals("08:30 AM", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("Monday, Wednesday", ((TextView) screen.findViewById(R.id.tv_days)).getText().toString());

        // A second reminder at the same time is not stored: the count stays 1 and the days stay
        // Mon and Wed.
        add(screen, 8, 30, true, R.id.cb_fri);
        screen = follow(ActivityReminder.class);
        assertEquals(List.of("Mon", "Wed"), stored().get(0).days);
        assertEquals(1, stored().size());

        // Cancel on the days dialog stores nothing and keeps this list screen open.
        add(screen, 9, 0, false, R.id.cb_sun);
        assertNull(dialog());
        assertNull(nextStarted());
        assertFalse(screen.isFinishing());
        assertEquals(1, stored().size());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.reminder_list)).getChildCount());
    }

    @Test
    public void receiverNotifiesAtAReminderMinuteAndDayWhileRemindersAreOn() {
        DatabaseHelper db = DatabaseHelper.getInstance(context());
        db.open();
        // Inserted directly: a reminder at 08:30 AM on Mon and Wed, switched on, with its days as
        // a JSON array.
        db.database.execSQL("INSERT INTO tbl_reminder (time, repeat, ison) VALUES ('08:30 AM', '[\"Mon\",\"Wed\"]', 1)");
        db.close();
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Calendar monday = Calendar.getInstance();
        monday.clear();
        monday.set(2024, Calendar.JANUARY, 1, 8, 30, 10);
        // The base moment at 08:30:10, one minute later, and one day later.
        long[] times = {monday.getTimeInMillis(), monday.getTimeInMillis() + 60_000L, monday.getTimeInMillis() + 86_400_000L};
        boolean[] remindersOn = {true, false, true, true};
        long[] at = {times[0], times[0], times[1], times[2]};
        // Only case 0 notifies. Case 1 is the same moment with reminders off, case 2 is a minute
        // past the reminder's minute, and case 3 is the next day, which the test expects to fall
        // outside Mon and Wed.
        int[] expected = {1, 0, 0, 0};
        for (int i = 0; i < at.length; i++) {
            // Cleared each case so that the count is this case's alone.
            manager.cancelAll();
            prefs().edit().putBoolean("IsReminder", remindersOn[i]).commit();
            SystemClock.setCurrentTimeMillis(at[i]);
            new AlarmReceiver().onReceive(context(), new Intent(context(), AlarmReceiver.class));
            assertEquals("case " + i, expected[i], shadowOf(manager).getAllNotifications().size());
            if (expected[i] == 1) {
                Notification notification = shadowOf(manager).getAllNotifications().get(0);
                // The notification's tap intent opens the start screen.
                Intent open = shadowOf(notification.contentIntent).getSavedIntent();
                assertEquals(Start_Activity.class.getName(), open.getComponent().getClassName());
            }
        }
    }
}
