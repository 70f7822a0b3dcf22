/*
 * Tests for the learn table and its quiz, reaching each screen through TestSupport by tapping
 * through the screens before it. The table checks cover three things: the top pager choosing a
 * range of ten tables, the tab row and rows following it, and the row text for each operation. The
 * quiz checks cover answering, the sound played per answer, the timer, the result dialog's home
 * and retry buttons, and the toolbar's way home.
 */
package com.soltavo.brain_maths;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltavo.brain_maths.ui.LearnQuizActivity;
import com.soltavo.brain_maths.ui.LearnTableActivity;
import com.soltavo.brain_maths.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Learn table (top range pager, tabs, rows) and the table quiz with its result dialog. */
@RunWith(RobolectricTestRunner.class)
public class LearnTableTest {

    /** The category list's learn-table item of the given category, as a user reaches it. */
    static LearnTableActivity open(String category) {
        // Addition gets no tap, so the test relies on it being the category the list starts on.
        MainActivity main = TestSupport.start(MainActivity.class);
        if (!category.equals("Addition")) TestSupport.tapText(main.recyclerView, category);
        TestSupport.tapText(main.recyclerView, "Learn Table");
        return TestSupport.follow(LearnTableActivity.class);
    }

    /**
     * i counts from zero, so row 8 of the 7 table is "7 × 9".
     */
    static String row(LearnTableActivity a, int i) {
        ViewGroup rows = a.bottomViewPager.findViewById(R.id.table_rows);
        return ((TextView) rows.getChildAt(i)).getText().toString();
    }

    /**
     * Chooses by text, not by position, and throws when no option fits. For example, right = false
     * gives the first option whose text differs from the answer.
     */
    static TextView option(LearnQuizActivity q, boolean right) {
        for (TextView o : q.optionViews) {
            if (o.getText().toString().equals(q.currentQuestion.answer) == right) return o;
        }
        throw new AssertionError();
    }

    @Test
    public void tableFollowsCategoryRangeAndTab() {
        // Before any tap, the top pager shows 1 to 10, the table of 1 is chosen, and it has ten
        // rows.
        LearnTableActivity a = open("Multiplication");
        assertNotNull(TestSupport.findText(a.topViewPager, "10"));
        assertEquals("1 × 1 = 1", row(a, 0));
        assertEquals(10, ((ViewGroup) a.bottomViewPager.findViewById(R.id.table_rows)).getChildCount());

        TestSupport.tapText(a.topViewPager, "7");
        assertEquals("7 × 9 = 63", row(a, 8));
        assertTrue(TestSupport.findText(a.findViewById(R.id.tabLayout), "7").isSelected());

        TestSupport.tapText(a.findViewById(R.id.tabLayout), "3");
        assertEquals("3 × 4 = 12", row(a, 3));

        // A swipe of the top pager shows 11-20 there, in the tabs and below.
        a.topViewPager.setCurrentItem(1);
        assertNotNull(TestSupport.findText(a.topViewPager, "20"));
        assertNotNull(TestSupport.findText(a.findViewById(R.id.tabLayout), "20"));
        assertEquals("13 × 10 = 130", row(a, 9));
    }

    @Test
    public void tableRowsForEachOperation() {
        // Row 9 of table 1 adds 10, and subtraction rows may go below zero. Division shows
        // decimals to at most two places: 7 ÷ 3 appears as 2.33.
        assertEquals("1 + 10 = 11", row(open("Addition"), 9));
        assertEquals("1 - 4 = -3", row(open("Subtraction"), 3));
        LearnTableActivity d = open("Division");
        TestSupport.tapText(d.topViewPager, "7");
        assertEquals("7 ÷ 2 = 3.5", row(d, 1));
        assertEquals("7 ÷ 3 = 2.33", row(d, 2));
    }

    static DataSource sound(int raw) {
        // The resource URI is built from the raw id number, matching how the players' data sources
        // are compared below.
        DataSource source = DataSource.toDataSource("android.resource://" + TestSupport.context().getPackageName() + "/" + raw);
        // Gives the shadow player a 300 ms length for this sound, so it can prepare, play and end
        // within the 1000 ms idles below.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(300, 0));
        return source;
    }

    @Test
    public void quizOnStoredTableEndsInDialogAndHomeReopensOnIt() {
        DataSource yes = sound(R.raw.yes), no = sound(R.raw.no);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records players in the order they are created, one per answered question.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        LearnTableActivity a = open("Multiplication");
        // Page 1 shows 11 to 20, and the tab "14" picks the stored table that the home button
        // later reopens.
        a.topViewPager.setCurrentItem(1);
        TestSupport.tapText(a.findViewById(R.id.tabLayout), "14");
        TestSupport.tap(a, R.id.btn_play);
        LearnQuizActivity q = TestSupport.follow(LearnQuizActivity.class);

        assertEquals("Multiplication 14", q.titleView.getText().toString());
        assertEquals("1/10", q.questionCountView.getText().toString());
        for (int i = 0; i < 10; i++) {
            assertTrue(q.currentQuestion.text.startsWith("14 × "));
            assertTrue(q.currentQuestion.options.contains(q.currentQuestion.answer));
            TestSupport.tap(option(q, i < 7));
            // Sent while the answer pause is running, and the counts below show that it was
            // ignored.
            TestSupport.tap(q.optionViews[0]); // a second tap in the pause counts nothing
            // Long enough to pass the pause and to let the 300 ms sound end and be released.
            TestSupport.idle(1000);
        }
        assertEquals("7", q.rightCountView.getText().toString());
        assertEquals("3", q.wrongCountView.getText().toString());
        // One started sound per answer, "yes" for the right ones, each released when it ends.
        assertEquals(10, players.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(i < 7 ? yes : no, players.get(i).getDataSource());
            assertEquals(ShadowMediaPlayer.State.END, players.get(i).getState());
        }

        // The counts in the dialog match the quiz screen after the ten answers.
        Dialog dialog = TestSupport.dialog();
        assertEquals("7", ((TextView) dialog.findViewById(R.id.tv_right_count)).getText().toString());
        assertEquals("3", ((TextView) dialog.findViewById(R.id.tv_wrong_count)).getText().toString());

        TestSupport.tapInDialog(R.id.btn_home);
        LearnTableActivity back = TestSupport.follow(LearnTableActivity.class);
        // The learn table reopens on page 1 with table 14 chosen.
        assertEquals(1, back.topViewPager.getCurrentItem());
        assertNotNull(TestSupport.findText(back.topViewPager, "20"));
        assertEquals("14 × 2 = 28", row(back, 1));
        assertTrue(TestSupport.findText(back.findViewById(R.id.tabLayout), "14").isSelected());
    }

    @Test
    public void timeoutCountsWrongRetryRestartsAndToolbarGoesHome() {
        LearnTableActivity a = open("Addition");
        TestSupport.tap(a, R.id.btn_play);
        LearnQuizActivity q = TestSupport.follow(LearnQuizActivity.class);
        assertEquals("Addition 1", q.titleView.getText().toString());

        // After 29 s the question is still open. By 30.5 s it has timed out and counts as wrong,
        // and one more second moves on to question 2.
        TestSupport.idle(29000);
        assertEquals("0", q.wrongCountView.getText().toString());
        TestSupport.idle(1500);
        assertEquals("1", q.wrongCountView.getText().toString());
        TestSupport.idle(1000);
        assertEquals("2/10", q.questionCountView.getText().toString());

        // The nine remaining questions, answered right, end the quiz on the result dialog.
        for (int i = 1; i < 10; i++) {
            TestSupport.tap(option(q, true));
            TestSupport.idle(1000);
        }
        TestSupport.tapInDialog(R.id.btn_retry);
        LearnQuizActivity again = TestSupport.follow(LearnQuizActivity.class);
        assertEquals("1/10", again.questionCountView.getText().toString());
        assertEquals("0", again.rightCountView.getText().toString());

        // The toolbar of the learn table opened first: its ImageButton child is tapped to go back
        // to the main screen.
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) TestSupport.tap(toolbar.getChildAt(i));
        }
        TestSupport.follow(MainActivity.class);
    }
}
