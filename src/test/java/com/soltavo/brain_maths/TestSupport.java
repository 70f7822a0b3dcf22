/*
 * Shared helpers for the Robolectric tests: they start activities through an ActivityController,
 * follow the intents the app fires, tap views and dialogs, and move the paused main looper's clock
 * forward. Each start records its controller in lastStarted, so leaveAndReturn always drives the
 * screen started most recently and needs a start before it. Every tap and every follow runs
 * idle(0) first or after, so that work the app posted for the current moment has run before the
 * test reads the screen.
 */
package com.soltavo.brain_maths;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.time.Duration;

/** Small shared steps for the tests: start screens as the app starts them, tap, and let time pass. */
public final class TestSupport {

    /** The screen started last, to take it through the host's lifecycle. */
    private static ActivityController<?> lastStarted;

    private TestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the test reads the same named file the app writes to.
        return context().getSharedPreferences("MyPref", 0);
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // resumed and its views are attached and shown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // This overwrites the previous controller, so follow() also makes the followed screen the
        // one leaveAndReturn drives.
        lastStarted = controller;
        return controller.get();
    }

    /** The user leaves the screen started last for another app, then comes back to it. */
    public static void leaveAndReturn() {
        // The calls run in the order the framework uses when the user switches away and back, so
        // the onPause/onStop and onRestart/onResume pairs both fire.
        lastStarted.pause().stop().restart().resume();
        // Runs what onResume posted before the test looks at the screen.
        idle(0);
    }

    /** n! in full. */
    public static String factorial(int n) {
        BigInteger f = BigInteger.ONE;
        // Starts at 2, so an n of 0 or 1 gives "1"; for 5 it gives 1·2·3·4·5 = "120". BigInteger
        // keeps values from 21! upward exact where a long would overflow.
        for (int i = 2; i <= n; i++) f = f.multiply(BigInteger.valueOf(i));
        return f.toString();
    }

    /** The activity the app asked to start last (null when none), taken off the queue. */
    public static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so a second call gives the one
        // before it, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for, checking that it is of the expected class. */
    public static <T extends Activity> T follow(Class<T> type) {
        // Idle first, so an activity that the app starts from posted work is already in the queue.
        idle(0);
        Intent intent = nextStarted();
        // The check compares fully qualified class names. A wrong screen fails with the intent
        // that was actually started, which tells the reader what went wrong.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // The app's own intent is reused, so its extras reach the new activity just as they would
        // on a device.
        return start(type, intent);
    }

    public static void idle(long millis) {
        // idleFor moves the clock forward by millis and runs everything that falls due by then;
        // with 0 it runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(View view) {
        // performClick runs the listener at once; the idle(0) after it runs what the listener
        // posted.
        view.performClick();
        idle(0);
    }

    /** The first shown view under root whose text is exactly text, or null. */
    public static View findText(View root, String text) {
        // isShown is false for any view with a hidden ancestor, so a hidden subtree is skipped as
        // a whole.
        if (!root.isShown()) return null;
        // contentEquals compares the characters of styled text as well as plain text; the match is
        // exact and case-sensitive.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            // The search goes depth-first in child order, so the first match in layout order wins
            // over later ones.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown view with that text, or its nearest clickable parent. */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    /** The dialog on top, or null when none is showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already have been dismissed, so only one that is still showing
        // counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static void tapInDialog(int id) {
        // This needs a showing dialog, because dialog() gives null when none is showing.
        tap(dialog().findViewById(id));
    }
}
