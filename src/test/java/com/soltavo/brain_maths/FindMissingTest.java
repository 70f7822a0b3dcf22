/*
 * Robolectric tests of FindMissingActivity, the find-the-missing-number game. play stores the
 * category as JSON under "MAIN_MODEL" and saves a find-missing GameResult at level 1 before
 * starting the activity, so the game reads both on creation. Answers are given by tapping the
 * parent row of an option card, and each is followed by a 400 ms wait for the next question. Lost
 * hearts are counted by the drawable each heart view was created from. The tests cover the timer,
 * the score and coins, the lifelines, the game-over and exit dialogs, and the result and answers
 * saved for ScoreActivity.
 */
package com.soltavo.brain_maths;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.soltavo.brain_maths.ui.FindMissingActivity;
import com.soltavo.brain_maths.ui.LevelActivity;
import com.soltavo.brain_maths.ui.MainActivity;
import com.soltavo.brain_maths.ui.ScoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import models.GameResult;
import models.LevelSettings;
import models.OptionSlot;
import models.Question;
import utils.AppUtils;

/** Find the missing number: questions, answers, timer, lifelines, hearts, the game-over and exit dialogs, the end. */
@RunWith(RobolectricTestRunner.class)
public class FindMissingTest {

    @Before
    public void setUp() {
        // The questions are built in an AsyncTask: run it at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every sound reports a 100 ms duration and no preparation delay, so playback in the game
        // finishes without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Stores the category and its find-the-missing mode at level 1, as the category and level lists do, and opens the game. */
    static FindMissingActivity play(int category, int table, int sign) {
        Context c = TestSupport.context();
        LevelSettings course = new LevelSettings(c.getString(category), R.drawable.ic_zaed, false, true);
        course.tableTitle = c.getString(table);
        course.operationSign = c.getString(sign);
        GameResult mode = new GameResult(5, c.getString(R.string.find_missing), R.drawable.ic_homepage);
        mode.level = 1;
        // The commit writes synchronously, so the category is already stored when the activity is
        // created on the next line.
        TestSupport.prefs().edit().putString("MAIN_MODEL", new Gson().toJson(course)).commit();
        AppUtils.saveGameResult(c, mode);
        return TestSupport.start(FindMissingActivity.class);
    }

    static FindMissingActivity play() {
        return play(R.string.addition, R.string.addition_table, R.string.addition_sign);
    }

    static View card(FindMissingActivity game, boolean right) {
        for (OptionSlot slot : game.quizOptions) {
            // The right card is the one whose slot value equals the current answer; for a wrong
            // card, any other slot will do.
            if (slot.value.equals(game.currentModel.answer) == right) return slot.card;
        }
        throw new AssertionError();
    }

    /** Taps the row of a right or wrong option, then waits out the pause before the next question. */
    static void answer(FindMissingActivity game, boolean right, int times) {
        for (int i = 0; i < times; i++) {
            TestSupport.tap((View) card(game, right).getParent());
            // 400 ms is the pause before the next question; the right-answer test shows the
            // question count still at 1 after 399 ms and at 2 after 400 ms.
            TestSupport.idle(400);
        }
    }

    static String text(FindMissingActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    static int visibleCards(FindMissingActivity game) {
        int n = 0;
        // Fifty-fifty and show-answer hide cards, so this count shows whether a lifeline took
        // effect.
        for (OptionSlot slot : game.quizOptions) n += slot.card.getVisibility() == View.VISIBLE ? 1 : 0;
        return n;
    }

    static String started() {
        return TestSupport.nextStarted().getComponent().getClassName();
    }

    static int lostHearts(FindMissingActivity game) {
        ViewGroup hearts = game.findViewById(R.id.helpLineView);
        // Exactly three hearts exist. A heart counts as lost when its background was created from
        // the outlined heart drawable.
        assertEquals(3, hearts.getChildCount());
        int n = 0;
        for (int i = 0; i < 3; i++) n += shadowOf(hearts.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.ic_favorite_border_black_24dp ? 1 : 0;
        return n;
    }

    @Test
    public void showsTheFirstOfTenQuestionsWithTimerAndHearts() {
        FindMissingActivity game = play(R.string.subtraction, R.string.subtraction_table, R.string.subtraction_sign);
        assertEquals(10, game.quizModels.size());
        assertEquals(game.getString(R.string.level) + ": 1", text(game, R.id.tv_set));
        assertEquals("1", text(game, R.id.tv_question_count));
        assertEquals("/10", text(game, R.id.tv_total_count));
        Question q = game.currentModel;
        assertEquals(q.text, text(game, R.id.textView1));
        assertTrue(q.text, q.text.contains("?") && q.text.contains("-"));
        assertEquals(q.options.get(0), text(game, R.id.btn_op_1));
        assertEquals(0, lostHearts(game));
        TestSupport.idle(10000);
        // The timer starts at 29 on each question, so after 10 s it reads 19, the progress bar is
        // at 19, and the bonus label shows calculatePlusScore(19).
        assertEquals("19", text(game, R.id.tv_timer));
        assertEquals(19, game.progressBar.getProgress());
        assertEquals("+" + AppUtils.calculatePlusScore(19), text(game, R.id.tv_plus_score));
    }

    @Test
    public void rightAnswerEarnsCoinsAndTheBonusThenTheNextQuestion() {
        FindMissingActivity game = play();
        TestSupport.idle(5000);
        // The bonus is taken from the time left at the moment of the tap, 5 s into the question.
        int bonus = AppUtils.calculatePlusScore(game.remainingTime);
        View right = card(game, true);
        TestSupport.tap((View) right.getParent());
        // With an empty score, the first right answer sets the score to exactly this bonus. It
        // also adds 2 coins and turns the card's background green.
        assertEquals(String.valueOf(bonus), text(game, R.id.tv_score));
        assertEquals("1", text(game, R.id.tv_right_count));
        assertEquals(2, AppUtils.getCoins(game));
        assertEquals("2", text(game, R.id.tv_coin));
        assertEquals(game.getColor(R.color.right_green_color), ((GradientDrawable) right.getBackground()).getColor().getDefaultColor());
        TestSupport.idle(399);
        assertEquals("1", text(game, R.id.tv_question_count));
        TestSupport.idle(1);
        assertEquals("2", text(game, R.id.tv_question_count));
        // The timer of the new question starts again at 29.
        assertEquals("29", text(game, R.id.tv_timer));
    }

    @Test
    public void wrongAnswerCostsAHeartAndTheScoreOnlyWhileItStaysPositive() {
        FindMissingActivity game = play();
        TestSupport.tap((View) card(game, false).getParent());
        // The score stays at 0 rather than going below it, but the wrong count, a lost heart and
        // the vibration all still follow.
        assertEquals("0", text(game, R.id.tv_score));
        assertEquals("1", text(game, R.id.tv_wrong_count));
        assertEquals(1, lostHearts(game));
        assertTrue(shadowOf(game.vibrator).isVibrating());
        TestSupport.idle(400);
        assertEquals("2", text(game, R.id.tv_question_count));
        // Waiting 28 s leaves little time, so the right answer's bonus is positive but below 250.
        TestSupport.idle(28000);
        answer(game, true, 1);
        int score = game.score;
        assertTrue(score > 0 && score < 250);
        TestSupport.prefs().edit().putBoolean("Vibrate", false).commit();
        // The earlier vibration is stopped first, so the check below shows only that no new
        // vibration starts once the "Vibrate" setting is off.
        game.vibrator.cancel();
        answer(game, false, 1);
        // With a score under 250, the wrong answer leaves the score unchanged and only costs a
        // heart.
        assertEquals(String.valueOf(score), text(game, R.id.tv_score));
        assertEquals(2, lostHearts(game));
        assertFalse(shadowOf(game.vibrator).isVibrating());
        // The three records are the wrong answer, the right one and the second wrong one.
        assertEquals(3, game.answerRecords.size());
    }

    @Test
    public void runningOutOfTimeCostsAHeart() {
        FindMissingActivity game = play();
        // 30 s of timer plus the 400 ms pause lose a heart and show question 2, but the wrong
        // count stays 0.
        TestSupport.idle(30400);
        assertEquals(1, lostHearts(game));
        assertEquals("0", text(game, R.id.tv_wrong_count));
        assertEquals("2", text(game, R.id.tv_question_count));
    }

    @Test
    public void eachLifelineWorksOncePerRoundAndOnePerQuestion() {
        FindMissingActivity game = play();
        // On question 1, fifty-fifty leaves at most two cards, and the right card is always one of
        // them.
        TestSupport.tap(game.fiftyButton);
        assertTrue(visibleCards(game) <= 2);
        assertEquals(View.VISIBLE, card(game, true).getVisibility());
        TestSupport.tap(game.audienceButton);
        // A second lifeline on the same question does nothing, so the audience button keeps full
        // alpha.
        assertEquals(1f, game.audienceButton.getAlpha(), 0);
        answer(game, true, 1);
        assertEquals(4, visibleCards(game));

        // On question 2 the audience lifeline gives every option a percentage, and the right
        // option gets at least 70 %.
        TestSupport.tap(game.audienceButton);
        for (OptionSlot slot : game.quizOptions) {
            assertEquals(View.VISIBLE, slot.audienceText.getVisibility());
            if (slot.value.equals(game.currentModel.answer)) {
                assertTrue(Integer.parseInt(slot.audienceText.getText().toString().replace(" %", "")) >= 70);
            }
        }
        TestSupport.tap(game.showAnswerButton);
        // Show-answer is refused because the audience lifeline was already used on this question.
        assertEquals(4, visibleCards(game));
        answer(game, true, 1);

        TestSupport.tap(game.showAnswerButton);
        // On question 3, show-answer leaves only the right card.
        assertEquals(1, visibleCards(game));
        assertEquals(View.VISIBLE, card(game, true).getVisibility());
        answer(game, true, 1);
        TestSupport.tap(game.fiftyButton);
        TestSupport.tap(game.showAnswerButton);
        // Fifty-fifty was already used on question 1 and show-answer just now, so neither hides
        // anything on question 4.
        assertEquals(4, visibleCards(game));
    }

    @Test
    public void theThirdHeartOffersTheVideoForOneSecondChance() {
        FindMissingActivity game = play();
        answer(game, false, 3);
        // The third lost heart opens the game-over dialog, and the timer stays frozen while the
        // dialog is open.
        assertNotNull(TestSupport.dialog());
        String timer = text(game, R.id.tv_timer);
        TestSupport.idle(5000);
        assertEquals(timer, text(game, R.id.tv_timer));
        TestSupport.tapInDialog(R.id.btn_video);
        assertNull(TestSupport.dialog());
        // Watching the video closes the dialog, gives back two hearts and moves on to question 4.
        assertEquals(1, lostHearts(game));
        assertEquals("4", text(game, R.id.tv_question_count));
        answer(game, false, 2);
        // Losing the third heart again opens no dialog; the game ends at once with five wrong
        // answers saved.
        assertNull(TestSupport.dialog());
        assertEquals(ScoreActivity.class.getName(), started());
        assertEquals(5, AppUtils.getGameResult(game).wrongCount);
    }

    @Test
    public void finishingSavesTheResultAndTheAnswersForTheScoreScreen() {
        FindMissingActivity game = play();
        answer(game, true, 1);
        answer(game, false, 3);
        // Ending from the game-over dialog saves counts of 1 right and 3 wrong and the final
        // score, and starts the score screen.
        TestSupport.tapInDialog(R.id.btn_finish);
        assertEquals(ScoreActivity.class.getName(), started());
        GameResult result = AppUtils.getGameResult(game);
        assertEquals(1, result.rightCount);
        assertEquals(3, result.wrongCount);
        assertEquals(game.score, result.score);
        // The first saved session holds all four answers for the score screen.
        assertEquals(4, AppUtils.getSessions(game).get(0).answers.size());
    }

    @Test
    public void tenRightAnswersEndTheRound() {
        FindMissingActivity game = play(R.string.division, R.string.division_table, R.string.division_sign);
        // Ten right answers in the division category end the round, with ten answers saved.
        answer(game, true, 10);
        assertEquals(ScoreActivity.class.getName(), started());
        assertEquals(10, AppUtils.getGameResult(game).rightCount);
        assertEquals(10, AppUtils.getSessions(game).get(0).answers.size());
    }

    @Test
    public void backAsksWhetherToLeaveForTheLevels() {
        FindMissingActivity game = play();
        game.onBackPressed();
        // The timer stays frozen while the exit dialog is shown, even after leaving and returning.
        TestSupport.leaveAndReturn();
        String timer = text(game, R.id.tv_timer);
        TestSupport.idle(3000);
        assertEquals(timer, text(game, R.id.tv_timer));
        TestSupport.tapInDialog(R.id.btn_no);
        assertNull(TestSupport.dialog());
        TestSupport.idle(3000);
        // Answering "no" closes the dialog, and the timer runs again.
        assertNotEquals(timer, text(game, R.id.tv_timer));
        game.onBackPressed();
        TestSupport.tapInDialog(R.id.btn_yes);
        assertEquals(LevelActivity.class.getName(), started());
        // Answering "yes" opens the level list and finishes the game.
        assertTrue(game.isFinishing());
    }

    @Test
    public void factorialsAreExactAtTheHardestLevels() {
        FindMissingActivity game = play(R.string.factorial, R.string.factorial_table, R.string.factorial_sign);
        // The level is raised on the game's own result, and the list is rebuilt by calling
        // doInBackground on this thread, so the questions are generated for level 25.
        game.gameResult.level = 25;
        game.quizModels.clear();
        game.new GenerateQuestionsTask().doInBackground();
        for (Question q : game.quizModels) {
            // "? ! = n!" hides n; "n ! = ?" asks for n!.
            String[] p = q.text.split(" ");
            // For "? ! = 120", p[3] is "120" and the hidden number must be 5; otherwise the answer
            // must be the factorial of p[0].
            if (p[0].equals("?")) assertEquals(q.text, TestSupport.factorial(Integer.parseInt(q.answer)), p[3]);
            else assertEquals(q.text, TestSupport.factorial(Integer.parseInt(p[0])), q.answer);
            assertTrue(q.options.contains(q.answer));
        }
    }

    @Test
    public void everyCategoryBuildsQuestionsWithTheHiddenNumberAmongTheOptions() {
        FindMissingActivity game = play();
        // Each category from the main list is swapped into the running game and generated five
        // times, since the questions are random.
        for (LevelSettings course : TestSupport.start(MainActivity.class).categories) {
            game.category = course;
            for (int round = 0; round < 5; round++) {
                game.quizModels.clear();
                game.new GenerateQuestionsTask().doInBackground();
                assertEquals(10, game.quizModels.size());
                for (Question q : game.quizModels) {
                    assertTrue(course.tableTitle + ": " + q.text, q.text.contains("?"));
                    // Every question must show a "?", and the answer must be among exactly four
                    // options.
                    assertEquals(q.text, 4, q.options.size());
                    assertTrue(q.text + " " + q.answer, q.options.contains(q.answer));
                }
            }
        }
    }
}
