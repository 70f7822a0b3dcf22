/*
 * Robolectric tests that play out the end of a round and check the score screen, the answer review
 * paid for with coins or a rewarded video, and the saved-tests list. Every test goes through
 * finishRound. Its first call seeds the selected course and mode and opens the levels screen so
 * that level rows exist. Each call then overwrites the shared mode with the round's values, saves
 * generated answers and opens ScoreActivity. The @Before executor override runs the AsyncTask
 * writes inline, so assertions can read rows and files at once.
 */
package com.soltavo.brain_maths;

import static com.soltavo.brain_maths.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import com.google.gson.Gson;

import com.soltavo.brain_maths.ui.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;
import models.*;
import utils.AppUtils;

/** The score screen after a round, the answer review and the saved tests. */
@RunWith(RobolectricTestRunner.class)
public class ScoreReviewTest {

    /**
     * Serialized into preferences on the first finishRound; its title and id key the saved
     * sessions and the level rows that rows() reads.
     */
    private final LevelSettings course = new LevelSettings("Addition", R.drawable.ic_homepage, false, true);
    /**
     * Overwritten by every finishRound, so the later rounds of a test reuse one object that holds
     * the latest round's values.
     */
    private final GameResult mode = new GameResult(5, "Find the missing", R.drawable.ic_homepage);

    @Before
    public void runTasksAtOnce() {
        // The level rows and the saved file are written in AsyncTasks: run them on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        course.tableTitle = context().getString(R.string.addition_table);
        course.operationSign = "+";
    }

    /** The levels screen's first visit makes the level rows; then a round ends as the games end it. */
    private ScoreActivity finishRound(int level, int right, int wrong) throws Exception {
        // True only on a test's first call; later calls skip the seeding and the levels screen.
        if (AppUtils.getSelectedCourse(context()) == null) {
            prefs().edit().putString("MAIN_MODEL", new Gson().toJson(course)).apply();
            // Saved before the levels screen opens so that screen makes rows for this mode; it is
            // saved again below with the round's values.
            AppUtils.saveGameResult(context(), mode);
            start(LevelActivity.class);
        }
        mode.level = level;
        mode.rightCount = right;
        mode.wrongCount = wrong;
        // 8 right gives 3200, the score stored for level 1, and 7 right gives 2800, the score in
        // the shared text.
        mode.score = right * 400;
        AppUtils.saveGameResult(context(), mode);
        List<AnswerRecord> answers = new ArrayList<>();
        // Answer i asks i + ? = i + 3 with correct answer 3; the first `right` answers give 3 and
        // the rest give 4. For finishRound(2, 1, 1), answer 2 is 2 + ? = 5, answered 4.
        for (int i = 1; i <= right + wrong; i++) {
            answers.add(new AnswerRecord(i, i + " + ? = " + (i + 3), "3", i <= right ? "3" : "4"));
        }
        AppUtils.saveSession(course.title, mode.title, level, context(), answers);
        ScoreActivity score = start(ScoreActivity.class);
        idle(0);
        return score;
    }

    /**
     * Index 0 is level 1, so the tests read index `level` as the row of the level after `level`.
     */
    private List<ScoreRecord> rows() {
        DatabaseHelper helper = DatabaseHelper.getInstance(context());
        helper.open();
        List<ScoreRecord> rows = helper.getLevels(course.id, mode.id);
        helper.close();
        return rows;
    }

    /** The texts of these views, joined with " | ". */
    private static String text(Object in, int... ids) {
        // Each id must name a TextView under the root, or the cast or the getText call fails.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(texts.length() > 0 ? " | " : "").append(((TextView) root.findViewById(id)).getText());
        }
        return texts.toString();
    }

    /** The views with this id (or of this class) under root, in screen order. */
    private static List<View> all(View root, int id, Class<?> type) {
        // A matching view is added without searching its children. Void.class matches no view, so
        // callers pass it to match by id alone; id 0 with a class matches by class.
        List<View> found = new ArrayList<>();
        if (root.getId() == id || type.isInstance(root)) {
            found.add(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id, type));
            }
        }
        return found;
    }

    /** The text of the file that the last saved_to toast names. */
    private static String savedFile() throws Exception {
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Saved to "));
        return Files.readString(new File(toast.substring("Saved to ".length())).toPath());
    }

    @Test
    public void goodRoundStoresStarsUnlocksNextAndMovesOn() throws Exception {
        AppUtils.setCoins(context(), 30);
        ScoreActivity score = finishRound(1, 8, 2);
        // 8 of 10 right is 80%.
        assertEquals("Right: 8 | Wrong: 2 | 80% | 30",
                text(score, R.id.tv_right_count, R.id.tv_wrong_count, R.id.tv_percentage, R.id.tv_coin));
        assertEquals(3f, ((RatingBar) score.findViewById(R.id.rating_stars)).getRating(), 0);
        assertEquals(View.VISIBLE, score.templateView.getVisibility());
        List<ScoreRecord> rows = rows();
        // Level 1 stores 3200 points and three stars; level 2 is unlocked while level 3 stays
        // locked.
        assertEquals("3200 3 1 0", rows.get(0).score + " " + rows.get(0).stars + " " + rows.get(1).unlocked + " " + rows.get(2).unlocked);

        tap(score, R.id.btn_levels);
        View grid = follow(LevelActivity.class).findViewById(R.id.recyclerView);
        assertEquals("\u2605\u2605\u2605", ((TextView) all(grid, R.id.level_stars, Void.class).get(0)).getText());
        List<View> locks = all(grid, R.id.level_lock, Void.class);
        // VISIBLE is 0 and GONE is 8, so a difference of -8 holds only when level 3's lock shows
        // and level 2's is gone.
        assertEquals(View.VISIBLE - View.GONE, locks.get(2).getVisibility() - locks.get(1).getVisibility());

        // Next level moves on from every level below the last of the 60, with two stars or more.
        for (int level : new int[]{1, 10, 11, 59}) {
            // 5 of 10 is 50%: the game reopens at level + 1, and the row at index level, which is
            // that next level, is unlocked.
            tap(finishRound(level, 5, 5), R.id.btn_next);
            follow(FindMissingActivity.class);
            assertEquals(level + 1, AppUtils.getGameResult(context()).level);
            assertEquals(1, rows().get(level).unlocked);
        }
        // Even a perfect round at level 60 starts nothing.
        tap(finishRound(60, 10, 0), R.id.btn_next);
        assertNull(nextStarted());
    }

    @Test
    public void poorRoundKeepsNextLevelLocked() throws Exception {
        ScoreActivity score = finishRound(1, 4, 6);
        assertEquals("40%", text(score, R.id.tv_percentage));
        assertEquals(1, rows().get(0).stars);
        assertEquals(0, rows().get(1).unlocked);

        // After 40% and one star, Next is refused with a toast and the saved level stays 1.
        tap(score, R.id.btn_next);
        assertEquals(score.getString(R.string.clear_previous_level), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertEquals(1, AppUtils.getGameResult(context()).level);
    }

    @Test
    public void replayAndShare() throws Exception {
        ScoreActivity score = finishRound(3, 7, 3);
        tap(score, R.id.btn_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("I scored 2800 points (70%) in Addition, level 3!"));

        // Replay starts the same game once and keeps level 3.
        tap(score, R.id.btn_replay);
        follow(FindMissingActivity.class);
        assertNull(nextStarted());
        assertEquals(3, AppUtils.getGameResult(context()).level);
    }

    @Test
    public void viewAnswersForCoins() throws Exception {
        AppUtils.setCoins(context(), 5);
        ScoreActivity score = finishRound(1, 6, 4);
        tap(score, R.id.btn_view_answer);
        assertEquals(score.getString(R.string.coins_error), text(dialog().getWindow().getDecorView(), R.id.text_coint));
        // Five coins is too few, so use-coin opens nothing and spends nothing.
        tapInDialog(R.id.btn_use_coin);
        assertNull(nextStarted());
        assertEquals(5, AppUtils.getCoins(context()));
        tapInDialog(R.id.btn_close);
        assertNull(dialog());

        AppUtils.setCoins(context(), 25);
        tap(score, R.id.btn_view_answer);
        assertEquals("View answers for 10 coins (25)", text(dialog().getWindow().getDecorView(), R.id.text_coint));
        tapInDialog(R.id.btn_use_coin);
        // 25 − 10 = 15 is stored and shown, the dialog closes and the review opens.
        assertEquals(15, AppUtils.getCoins(context()));
        assertEquals("15", text(score, R.id.tv_coin));
        assertNull(dialog());
        follow(ReviewAnswerActivity.class);
    }

    @Test
    public void viewAnswersByVideo() throws Exception {
        ScoreActivity score = finishRound(1, 6, 4);
        tap(score, R.id.btn_view_answer);
        tapInDialog(R.id.btn_show_video);
        // The finished video adds 10 coins here, and OK then opens the review.
        assertEquals(10, AppUtils.getCoins(context()));
        tapInDialog(R.id.btn_ok);
        assertNull(dialog());
        follow(ReviewAnswerActivity.class);

        // No ad loaded yet: the video loads one behind the please-wait dialog, then shows it.
        score.rewardedAd = null;
        score.isLoadingRewardedAd = false;
        // With both ad fields cleared, the tap takes the load path instead of showing a held ad.
        tap(score, R.id.btn_view_answer);
        tapInDialog(R.id.btn_show_video);
        assertTrue(score.progressDialog.isShowing());
        // Once the load completes, the wait dialog closes and the reward lifts the coins to 20.
        idle(50);
        assertFalse(score.progressDialog.isShowing());
        assertEquals(20, AppUtils.getCoins(context()));
        tapInDialog(R.id.btn_cancel);
        follow(ReviewAnswerActivity.class);

        // With no active network the video is refused by toast, and no coins are added.
        shadowOf(score.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(score, R.id.btn_view_answer);
        tapInDialog(R.id.btn_show_video);
        assertEquals(score.getString(R.string.str_video_error), ShadowToast.getTextOfLatestToast());
        assertEquals(20, AppUtils.getCoins(context()));
    }

    @Test
    public void reviewListsAnswersClosesAndSaves() throws Exception {
        finishRound(2, 1, 1);
        ReviewAnswerActivity review = start(ReviewAnswerActivity.class);
        assertEquals("Addition / Find the missing / Level 2", text(review, R.id.tv_title));
        ViewGroup list = review.findViewById(R.id.answer_list);
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("2 | 2 + ? = 5 | Correct answer: 3 | Your answer: 4",
                text(second, R.id.tv_number, R.id.tv_question, R.id.tv_correct_answer, R.id.tv_user_answer));

        // On SDK 29 and later save needs no permission: it writes at once.
        tap(review, R.id.btn_save);
        assertNull(shadowOf(review).getLastRequestedPermission());
        String saved = savedFile();
        // The file repeats the title line, then gives each answer as its numbered question,
        // correct answer and user answer on their own lines.
        assertTrue(saved, saved.startsWith("Addition / Find the missing / Level 2\n"));
        assertTrue(saved, saved.contains("2. 2 + ? = 5\nCorrect answer: 3\nYour answer: 4\n"));

        tap(review, R.id.btn_close);
        assertTrue(review.isFinishing());
    }

    @Test
    public void savedTestsOpenTheirOwnAnswers() throws Exception {
        // The second call reuses the first call's selection, so both sessions share course and
        // mode.
        finishRound(1, 2, 0);
        finishRound(4, 0, 3);
        shadowOf(start(LevelActivity.class)).clickMenuItem(R.id.menu_test);
        AllReviewTestActivity saved = follow(AllReviewTestActivity.class);
        List<View> numbers = all(saved.findViewById(R.id.recyclerView), R.id.review_test_number, Void.class);
        assertEquals(2, numbers.size());
        // The row is the number view's parent; row 1 holds the level 4 session.
        View row = (View) numbers.get(1).getParent();
        assertEquals("Addition - Find the missing | Level: 4", text(row, R.id.review_test_title, R.id.review_test_level));

        tap(row);
        ReviewTestActivity test = follow(ReviewTestActivity.class);
        assertEquals("Addition / Find the missing / Level 4", text(test, R.id.tv_title));
        ViewGroup answers = test.findViewById(R.id.answer_list);
        // 0 right of 3 gives three answers, all answered 4.
        assertEquals(3, answers.getChildCount());
        assertEquals("Your answer: 4", text(answers.getChildAt(2), R.id.tv_user_answer));

        tap(test, R.id.btn_save);
        assertTrue(savedFile().startsWith("Addition / Find the missing / Level 4\n"));
        tap(test, R.id.btn_close);
        assertTrue(test.isFinishing());

        // The toolbar's first ImageButton closes the saved-tests list.
        tap(all(saved.findViewById(R.id.toolbar), 0, ImageButton.class).get(0));
        assertTrue(saved.isFinishing());
    }
}
