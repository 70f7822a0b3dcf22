/*
 * Builds the settings screen and wires each row to a SettingsClickListener with a numeric mode.
 * onCreate sets each switch from its stored value through AppUtils, then attaches the listeners.
 * The four update methods read a setting again and set its switch to match, and updateNightMode
 * also closes this screen.
 */
package com.soltavo.brain_maths.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.soltavo.brain_maths.R;

import app.listeners.SettingsClickListener;

import utils.AppUtils;

/**
 * Settings: switches for night mode, sound, vibrate and reminders (each toggles its MyPref key
 * through SettingsClickListener modes 1 to 4), the reminder times (ActivityReminder), the colour
 * theme picker, feedback, rating, share, the privacy policy and home.
 */
public class ActivitySetting extends AppCompatActivity {
    /**
     * SettingsClickListener's mode for the colour picker (any mode above 8).
     */
    public static final int THEME_MODE = 9;

    public Switch nightModeSwitch;
    public Switch soundSwitch;
    public Switch vibrateSwitch;
    public Switch reminderSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_setting);

        nightModeSwitch = findViewById(R.id.sw_night_mode);
        soundSwitch = findViewById(R.id.sw_sound);
        vibrateSwitch = findViewById(R.id.sw_vibrate);
        reminderSwitch = findViewById(R.id.sw_reminder);
        // Night mode is set directly here, not through its update method, because updateNightMode
        // would finish the screen as soon as it opens.
        nightModeSwitch.setChecked(AppUtils.isNightMode(getApplicationContext()));
        updateSound();
        updateVibrate();
        updateReminder();

        // Mode 0 is the home button; modes 5 to 8 are feedback, rating, share and privacy.
        findViewById(R.id.btn_home).setOnClickListener(new SettingsClickListener(this, 0));
        // A switch and its row both toggle the setting.
        setToggle(R.id.row_night_mode, nightModeSwitch, 1);
        setToggle(R.id.row_sound, soundSwitch, 2);
        setToggle(R.id.row_vibrate, vibrateSwitch, 3);
        setToggle(R.id.row_reminder, reminderSwitch, 4);
        findViewById(R.id.row_feedback).setOnClickListener(new SettingsClickListener(this, 5));
        findViewById(R.id.row_rate).setOnClickListener(new SettingsClickListener(this, 6));
        findViewById(R.id.row_share).setOnClickListener(new SettingsClickListener(this, 7));
        findViewById(R.id.row_privacy).setOnClickListener(new SettingsClickListener(this, 8));
        findViewById(R.id.row_theme).setOnClickListener(new SettingsClickListener(this, THEME_MODE));
        // The reminder times open directly here rather than through a listener mode.
        findViewById(R.id.row_reminder_times).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivitySetting.this, ActivityReminder.class));
            }
        });
    }

    /**
     * One listener instance serves both views, so a tap on the row and a tap on the switch take
     * the same path for that mode.
     */
    public void setToggle(int rowId, Switch toggle, int mode) {
        SettingsClickListener listener = new SettingsClickListener(this, mode);
        findViewById(rowId).setOnClickListener(listener);
        toggle.setOnClickListener(listener);
    }

    /**
     * Shows the new night-mode state. SettingsClickListener then starts a new settings screen in
     * the new theme, so this one finishes instead of staying underneath in the old theme.
     */
    public void updateNightMode() {
        nightModeSwitch.setChecked(AppUtils.isNightMode(getApplicationContext()));
        finish();
    }

    /**
     * Each update method reads the stored value again rather than the switch's own state, so the
     * switch shows what is saved.
     */
    public void updateSound() {
        soundSwitch.setChecked(AppUtils.isSoundEnabled(getApplicationContext()));
    }

    public void updateVibrate() {
        vibrateSwitch.setChecked(AppUtils.isVibrateEnabled(getApplicationContext()));
    }

    public void updateReminder() {
        reminderSwitch.setChecked(AppUtils.isReminderEnabled(getApplicationContext()));
    }
}
