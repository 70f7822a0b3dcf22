/*
 * Robolectric tests that drive the category list, the level list and their menus through real taps
 * on the shown views. They then check the stored preferences, the level rows and the intents that
 * were started. Views are found by their visible text through the texts and find helpers, while
 * TestSupport supplies the context, preferences, activity starts and dialogs. AsyncTasks run
 * inline, so level creation has finished before any assertion runs.
 */
package com.soltavo.brain_maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltavo.brain_maths.service.AlarmReceiver;
import com.soltavo.brain_maths.ui.AllReviewTestActivity;
import com.soltavo.brain_maths.ui.DualActivity;
import com.soltavo.brain_maths.ui.FindMissingActivity;
import com.soltavo.brain_maths.ui.InputActivity;
import com.soltavo.brain_maths.ui.LearnTableActivity;
import com.soltavo.brain_maths.ui.LevelActivity;
import com.soltavo.brain_maths.ui.MainActivity;
import com.soltavo.brain_maths.ui.QuizActivity;
import com.soltavo.brain_maths.ui.TrueFalseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import database.DatabaseHelper;
import models.GameResult;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class CategoryLevelTest {

    @Before
    public void runTasksInline() {
        // LevelActivity creates its rows in an AsyncTask; run it on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Adds the visible text views under view to out, in order. */
    private static List<TextView> texts(View view, List<TextView> out) {
        // The view itself is added without a visibility check; only children are filtered, so a
        // hidden branch is skipped whole.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add((TextView) view);
        // The loop condition also tests instanceof, so a leaf view simply ends the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) texts(child, out);
        }
        return out;
    }

    private static List<String> texts(View view) {
        return texts(view, new ArrayList<>()).stream().map(t -> t.getText().toString()).collect(Collectors.toList());
    }

    /** The nearest view with a click listener around the first view that shows text. */
    private static View find(View root, String text) {
        // Both lists come from the same walk, so the index of the text matches its view, and an
        // absent text gives -1 and get throws. The loop below then climbs to the nearest ancestor
        // with a click listener, e.g. the row around a mode name.
        View v = texts(root, new ArrayList<>()).get(texts(root).indexOf(text));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    private static Context ctx() {
        return TestSupport.context();
    }

    private static String str(int id) {
        return ctx().getString(id);
    }

    private static void assertStarted(Class<?> type) {
        // The next started intent's component must name the expected activity.
        assertEquals(type.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    private static LevelActivity openLevels(String mode) {
        MainActivity main = TestSupport.start(MainActivity.class);
        // With no stored EXPANDPOSITION the first category, Addition, is open, so its modes can be
        // tapped.
        TestSupport.tap(find(main.recyclerView, mode));
        return TestSupport.follow(LevelActivity.class);
    }

    @Test
    public void listShowsThirteenCategoriesWithTheSavedOneOpen() {
        // Stored before the list starts, so the list opens with that category expanded.
        TestSupport.prefs().edit().putInt("EXPANDPOSITION", 4).apply();
        MainActivity main = TestSupport.start(MainActivity.class);
        List<String> shown = texts(main.recyclerView);
        // Square (index 4) is open, without the learn table; the other 12 show only their names.
        assertEquals(13 + 5, shown.size());
        assertEquals(str(R.string.square), shown.get(4));
        assertEquals(str(R.string.option), shown.get(5));
        assertEquals(str(R.string.complicated_division), shown.get(17));

        // Opening Subtraction closes Square and shows its six modes, learn table first.
        TestSupport.tap(find(main.recyclerView, str(R.string.subtraction)));
        shown = texts(main.recyclerView);
        assertEquals(13 + 6, shown.size());
        // Subtraction sits at index 1, so its modes take indexes 2 to 7, with duel last.
        assertEquals(str(R.string.learn_table), shown.get(2));
        assertEquals(str(R.string.duel), shown.get(7));
        // A second tap closes it again.
        TestSupport.tap(find(main.recyclerView, str(R.string.subtraction)));
        assertEquals(13, texts(main.recyclerView).size());
    }

    @Test
    public void subItemTapStoresTheChoiceAndOpensItsScreen() {
        TestSupport.prefs().edit().putInt("EXPANDPOSITION", 2).apply();
        MainActivity main = TestSupport.start(MainActivity.class);
        TestSupport.tap(find(main.recyclerView, str(R.string.find_missing)));
        TestSupport.follow(LevelActivity.class);
        // Tapping a mode leaves the stored open category unchanged.
        assertEquals(2, AppUtils.getExpandPosition(ctx()));
        // Position 2 is Multiplication, and find the missing is type 5.
        assertEquals(str(R.string.multiplication), AppUtils.getSelectedCourse(ctx()).title);
        assertEquals(5, AppUtils.getGameResult(ctx()).type);

        // The learn table entry opens the table screen directly instead of the level list.
        TestSupport.tap(find(main.recyclerView, str(R.string.learn_table)));
        TestSupport.follow(LearnTableActivity.class);
        assertEquals(1, AppUtils.getGameResult(ctx()).type);
    }

    @Test
    public void duelAsksTheDifficultyAndStartsTheDuelWithIt() {
        MainActivity main = TestSupport.start(MainActivity.class);
        int[] buttons = {R.id.btn_easy, R.id.btn_medium, R.id.btn_hard};
        // Each pass picks easy, medium and hard in turn and expects difficulty i + 1 to be stored.
        for (int i = 0; i < 3; i++) {
            TestSupport.tap(find(main.recyclerView, str(R.string.duel)));
            assertNull("no screen before a difficulty is chosen", TestSupport.nextStarted());
            // The stored mode has no difficulty yet, so easy is highlighted.
            assertEquals(Color.WHITE, ((TextView) TestSupport.dialog().findViewById(R.id.text_easy)).getCurrentTextColor());
            TestSupport.tapInDialog(buttons[i]);
            TestSupport.follow(DualActivity.class);
            GameResult stored = AppUtils.getGameResult(ctx());
            assertEquals(6, stored.type);
            assertEquals(i + 1, stored.difficulty);
            // The dialog is dismissed so that the next pass works with a new one.
            TestSupport.dialog().dismiss();
        }
    }

    @Test
    public void levelsAreCreatedOnceWithOnlyLevelOneOpen() {
        LevelActivity level = openLevels(str(R.string.option));
        // The action bar title reads as mode, then " / ", then category.
        assertEquals(str(R.string.option) + " / " + str(R.string.addition),
                level.getActionBar().getTitle().toString());
        // Because the AsyncTask ran inline, creation has finished and its progress dialog is
        // already closed.
        assertFalse(level.progressDialog.isShowing());
        assertEquals(60, level.levels.size());
        // Three levels a row, 20 rows.
        ViewGroup rows = (ViewGroup) level.levelList.getChildAt(0);
        assertEquals(20, rows.getChildCount());
        View first = ((ViewGroup) rows.getChildAt(0)).getChildAt(0), second = ((ViewGroup) rows.getChildAt(0)).getChildAt(1);
        assertEquals(View.GONE, first.findViewById(R.id.level_lock).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.level_lock).getVisibility());
        // Only index 0 (level 1) is unlocked; every later level starts locked.
        for (int i = 1; i < 60; i++) assertEquals(0, level.levels.get(i).unlocked);

        TestSupport.tap(second);
        assertNull("a locked level opens nothing", TestSupport.nextStarted());
        TestSupport.tap(first);
        TestSupport.follow(QuizActivity.class);
        // Opening a level stores its number in the saved game mode.
        assertEquals(1, AppUtils.getGameResult(ctx()).level);

        // Each mode opens its own game screen.
        Class<?>[] screens = {QuizActivity.class, InputActivity.class, TrueFalseActivity.class, FindMissingActivity.class};
        // screens[type - 2] maps types 2 to 5 onto the array.
        for (int type = 2; type <= 5; type++) assertEquals(screens[type - 2], AppUtils.getActivityClass(new GameResult(type, "", 0)));
    }

    @Test
    public void levelRowsSurviveARestart() {
        openLevels(str(R.string.input));
        DatabaseHelper db = DatabaseHelper.getInstance(ctx());
        db.open();
        // Level 2 is changed directly in the database, to check that a restart reads the stored
        // rows.
        db.database.execSQL("UPDATE tbl_level SET unlocked = 1, stars = 2 WHERE level_no = 2");
        db.close();

        // Clearing the singleton forces a new helper, as after a process restart.
        DatabaseHelper.instance = null;
        LevelActivity again = TestSupport.start(LevelActivity.class);
        assertFalse("no second creation", again.progressDialog.isShowing());
        assertEquals(60, again.levels.size());
        // Index 1 is level 2, which keeps the values written above.
        assertEquals(1, again.levels.get(1).unlocked);
        assertEquals(2, again.levels.get(1).stars);
        // The star text for 2 stars must appear in the list.
        assertTrue(texts(again.levelList).contains("\u2605\u2605\u2606"));
    }

    @Test
    public void optionsMenuOfTheLevels() {
        LevelActivity level = openLevels(str(R.string.true_false));
        shadowOf(level).clickMenuItem(R.id.menu_test);
        TestSupport.follow(AllReviewTestActivity.class);
        shadowOf(level).clickMenuItem(R.id.menu_rate);
        // Rate starts an ACTION_VIEW intent directly, without a chooser.
        assertEquals(Intent.ACTION_VIEW, TestSupport.nextStarted().getAction());
        shadowOf(level).clickMenuItem(R.id.menu_share);
        // Share and feedback go through a chooser, so the wrapped intent is read from EXTRA_INTENT
        // to check its type.
        assertEquals("text/plain", TestSupport.nextStarted().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        shadowOf(level).clickMenuItem(R.id.menu_feedback);
        assertEquals("message/rfc822", TestSupport.nextStarted().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
    }

    @Test
    public void backAndTheToolbarArrowLeadBack() {
        LevelActivity level = openLevels(str(R.string.option));
        level.onBackPressed();
        // Back from the levels starts the category list.
        assertStarted(MainActivity.class);
        android.widget.Toolbar toolbar = level.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation arrow is its ImageButton child; tapping it must also lead
            // back to the category list.
            if (toolbar.getChildAt(i) instanceof ImageButton) TestSupport.tap(toolbar.getChildAt(i));
        }
        assertStarted(MainActivity.class);

        MainActivity main = TestSupport.start(MainActivity.class);
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Back from the category list finishes it and starts the start screen, and the btn_back
        // button below must do the same.
        assertStarted(Start_Activity.class);
        main = TestSupport.start(MainActivity.class);
        TestSupport.tap(main, R.id.btn_back);
        assertTrue(main.isFinishing());
        assertStarted(Start_Activity.class);
    }

    @Test
    public void listSchedulesTheRepeatingReminderAlarm() {
        TestSupport.start(MainActivity.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) ctx().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 60000 ms: the alarm repeats every minute.
        assertEquals(60000, alarm.getIntervalMs());
        PendingIntent operation = alarm.operation;
        assertEquals(AlarmReceiver.class.getName(), shadowOf(operation).getSavedIntent().getComponent().getClassName());
        // Apps that target Android 12 or later must say whether the intent is mutable.
        assertTrue(shadowOf(operation).isImmutable());
    }
}
