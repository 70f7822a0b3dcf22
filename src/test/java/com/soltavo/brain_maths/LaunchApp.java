/*
 * Runs the app under Robolectric the way a device would, so a list of taps can be replayed and the
 * output read from the console. The field stack stands in for the back stack and is shared by
 * every method; its last controller is the screen in front. Each step goes to perform, which acts
 * on the top window (the top activity's dialog when one is showing) and then calls settle. settle
 * idles the main looper, starts the activities the app asked for and removes the ones that
 * finished. print then writes one line describing the screen, and screenshot draws the final
 * screen once every step has run.
 */
package com.soltavo.brain_maths;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: plays the host's part. Starts the manifest's launcher activity under Robolectric, performs the
 * comma-separated steps of -Dtaps on the window on top, follows the activities that were started, and prints the
 * screen on top with its texts after every step. Writes target/screen.png at the end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-port-xhdpi")
public class LaunchApp {

    /**
     * Ordered from bottom to top. top() reads the last entry and fails on an empty list, so
     * perform, print and screenshot return early once the app has closed.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void launch() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // background work finishes within the step that starts it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0)); // sounds last 0.2 s
        Application app = RuntimeEnvironment.getApplication();
        // Only launcher activities of this package are matched. found.get(0) throws when the
        // manifest declares none, and the first match is used when there are several.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        start(main);
        print("start");
        // A value that still starts with "${" is treated as if no taps were given.
        String taps = System.getProperty("taps", "");
        if (!taps.isEmpty() && !taps.startsWith("${")) {
            // Steps are trimmed but not filtered, so an empty step such as the middle one of
            // "a,,b" reaches the id branch of perform and fails with "no id".
            for (String step : taps.split(",")) {
                // The count is taken before the step, so only toasts raised by this step are
                // reported, and only the text of the latest one is printed.
                int toasts = ShadowToast.shownToastCount();
                perform(step.trim());
                print(step.trim());
                if (ShadowToast.shownToastCount() > toasts) {
                    System.out.println("  (toast: " + ShadowToast.getTextOfLatestToast() + ")");
                }
            }
        }
        screenshot();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The showing dialog of the activity on top, or null. */
    private Dialog dialog() {
        // Walks from the newest dialog to the oldest, so the most recently shown dialog of the top
        // activity wins.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Context context = dialog.getContext();
            // Unwraps wrappers such as a theme wrapper until an Activity appears. A chain that
            // ends in a context that is not an Activity never equals top(), so that dialog is
            // skipped.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Only dialogs of the top activity count, so a dialog left open by an activity lower
            // in the stack never captures taps.
            if (dialog.isShowing() && context == top()) return dialog;
        }
        return null;
    }

    private View window() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        // Needs an explicit component. Class.forName throws when the class cannot be loaded.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // The old top is paused before the new activity is created, in the order the host uses.
        if (previous != null) previous.pause();
        // With FLAG_ACTIVITY_CLEAR_TOP, the newest instance of the same class and everything above
        // it are destroyed, and a fresh instance is then built. For example, [Main, Level, Quiz]
        // plus a CLEAR_TOP start of Level becomes [Main, new Level].
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == type) {
                    while (stack.size() > i) stack.remove(stack.size() - 1).destroy();
                    break;
                }
            }
        }
        // setup() drives the new activity through create, start and resume so that it is visible.
        stack.add(Robolectric.buildActivity(type, intent).setup());
        // The old top is stopped only if CLEAR_TOP did not already remove and destroy it.
        if (previous != null && stack.contains(previous)) previous.stop();
    }

    private void settle() throws Exception {
        // Each round idles 500 ms, so a step runs for at most 10 s of looper time.
        // getNextStartedActivity hands out one intent per call, so a chain of starts is followed
        // one per round until a round changes nothing.
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            boolean changed = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Only intents with an explicit component in this package are started. Intents without
            // a component, or aimed at other apps, are only reported.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(next);
                changed = true;
            } else if (next != null) {
                System.out.println("  (intent sent out of the app: " + next + ")");
                changed = true;
            }
            // Scans from the top down, so removing entry i leaves the indices still to be checked
            // unchanged.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    // Must be read before the removal. A finished activity in the middle of the
                    // stack is only stopped and destroyed and brings nothing back.
                    boolean wasTop = i == stack.size() - 1;
                    ActivityController<? extends Activity> finished = stack.remove(i).pause();
                    // As the host does: the one below comes back before the finished one stops.
                    if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                    finished.stop().destroy();
                    changed = true;
                }
            }
            // After this, every later step and the screenshot do nothing.
            if (stack.isEmpty()) {
                System.out.println("  (the app closed)");
                return;
            }
            if (!changed) return;
        }
    }

    private void perform(String step) throws Exception {
        if (stack.isEmpty()) return;
        Dialog dialog = dialog();
        // Step forms: back, menu:id, swipe:id, text:words, id=value, and id or id#n. The prefixes
        // are tested before "=", so "text:a=b" taps the text "a=b".
        if (step.equals("back")) {
            if (dialog != null) dialog.onBackPressed();
            else top().onBackPressed();
        } else if (step.startsWith("menu:")) {
            int id = id(step.substring(5));
            // Menu items always go to the top activity, even while a dialog is showing.
            shadowOf(top()).clickMenuItem(id);
        } else if (step.startsWith("swipe:")) {
            View view = findId(window(), id(step.substring(6)), new int[]{0});
            if (view == null) throw new AssertionError("no view " + step);
            swipe(view);
        } else if (step.startsWith("text:")) {
            View view = findText(window(), step.substring(5));
            if (view == null) throw new AssertionError("no view shows " + step.substring(5));
            click(view);
        } else if (step.contains("=")) {
            // Sets the text directly without any key events. The cast throws ClassCastException
            // when the view with that id is not a TextView. For example, "name=42" sets "42".
            View view = findId(window(), id(step.substring(0, step.indexOf('='))), new int[]{0});
            if (view == null) throw new AssertionError("no view " + step);
            ((TextView) view).setText(step.substring(step.indexOf('=') + 1));
        } else {
            String name = step;
            int index = 0;
            // "#n" picks the n-th visible match counting from zero, so "name#2" is the third. A
            // suffix that is not a number throws NumberFormatException.
            if (step.contains("#")) {
                name = step.substring(0, step.indexOf('#'));
                index = Integer.parseInt(step.substring(step.indexOf('#') + 1));
            }
            View view = findId(window(), id(name), new int[]{index});
            if (view == null) throw new AssertionError("no view " + step);
            click(view);
        }
        // Runs after every step that did not throw, so the next step and print see the screen
        // after it has settled.
        settle();
    }

    private int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 when a name is not found. The app's own ids are tried first,
        // then the framework's "android" ids, such as those of stock dialog buttons.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new AssertionError("no id " + name);
        return id;
    }

    /** The skip[0]-th shown view with that id (its parents shown too), or null. */
    private static View findId(View view, int id, int[] skip) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id && skip[0]-- == 0) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findId(group.getChildAt(i), id, skip);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Matches the trimmed text or the content description exactly. A parent is tested before its
     * children, so a labelled group wins over a TextView inside it.
     */
    private static View findText(View view, String words) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(words)) return view;
        if (view.getContentDescription() != null && view.getContentDescription().toString().trim().equals(words)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Flings the view towards its start edge, as a finger turning to the next page. */
    private static void swipe(View view) {
        // Coordinates are local to the view, because the events are sent to it directly. With a
        // width of 400, the finger moves from 320 to 80 through x = 272, 224, 176, 128, 80; under
        // RTL it runs from 80 to 320 instead.
        float y = view.getHeight() / 2f, from = view.getWidth() * 0.8f, to = view.getWidth() * 0.2f;
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            from = to;
            to = view.getWidth() * 0.8f;
        }
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, y, 0));
        // Five moves 10 ms apart, with the up event at 60 ms, give the swipe a short, fast timing.
        for (int i = 1; i <= 5; i++) {
            float x = from + (to - from) * i / 5;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, to, y, 0));
    }

    private static void click(View view) {
        // Walks from the view up to the root. For each view, the AdapterView parent test comes
        // before the clickable test, so a clickable row inside a list is still delivered as an
        // item click with its position and id.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners() || v.isClickable()) {
                v.performClick();
                return;
            }
        }
        // No ancestor handled the tap, so the view gets a plain performClick.
        view.performClick();
    }

    private void print(String step) {
        if (stack.isEmpty()) return;
        Dialog dialog = dialog();
        StringBuilder texts = new StringBuilder();
        collect(window(), texts);
        // Line format: [step], the activity's simple name, "+ dialog" when one is showing, the
        // title, then every visible text.
        System.out.println("[" + step + "] " + top().getClass().getSimpleName() + (dialog != null ? " + dialog" : "")
                + " | title: " + top().getTitle() + " | " + texts);
    }

    /**
     * Collects in the same parent-first order as findId and skips hidden subtrees. Newlines become
     * spaces so that each step prints on a single line.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) texts.append(text.replace('\n', ' ')).append(" · ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private void screenshot() throws Exception {
        if (stack.isEmpty()) return;
        View root = top().getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero size, so a decor view that was never laid out still
        // gives a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View decor = dialog.getWindow().getDecorView();
            // The dialog's own decor is not placed on the activity's canvas, so the screen is
            // darkened and the dialog is drawn centred. With the 800 px wide screen that w400dp at
            // xhdpi gives, a 600 px dialog is shifted by 100 px.
            canvas.drawColor(0x88000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - decor.getWidth()) / 2f, (bitmap.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory. An existing file is overwritten, and
        // opening fails when there is no target folder.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }
}
