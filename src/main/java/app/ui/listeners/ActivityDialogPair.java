/*
 * Pairs an activity with the AlertDialog it opened, so one object can serve as the LanguageAdapter
 * or ThemeAdapter selection listener; ActionClickListener later casts activity back to
 * Start_Activity or ActivitySetting and dismisses dialog.
 */
package app.ui.listeners;

import android.app.AlertDialog;

import com.soltavo.brain_maths.Start_Activity;
import com.soltavo.brain_maths.ui.ActivitySetting;

import adapters.LanguageAdapter;
import adapters.ThemeAdapter;

public final class ActivityDialogPair implements LanguageAdapter.OnLanguageSelectedListener, ThemeAdapter.OnThemeSelectedListener {
    public final Object activity;
    public final AlertDialog dialog;

    public ActivityDialogPair(Start_Activity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public ActivityDialogPair(ActivitySetting activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

}
