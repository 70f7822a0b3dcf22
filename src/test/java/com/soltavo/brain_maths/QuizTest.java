/*
 * Tests for the multiple-choice game, started directly after writing the category and mode into
 * storage as the earlier screens would. Each test plays through answers with TestSupport taps and
 * idles. The helpers read the game's state from the activity's views: option slots, heart
 * backgrounds, visible cards and the sounds created. The tests cover scoring and the timer, the
 * three lifelines, hearts with the video's second chance, exact factorials, the exit dialog and
 * the final results saved through AppUtils.
 */
package com.soltavo.brain_maths;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.soltavo.brain_maths.ui.GameActivity;
import com.soltavo.brain_maths.ui.LevelActivity;
import com.soltavo.brain_maths.ui.QuizActivity;
import com.soltavo.brain_maths.ui.ScoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import app.miviro.QuizQuestionGenerator;

import models.GameResult;
import models.LevelSettings;
import models.OptionSlot;
import models.Question;
import utils.AppUtils;

/** The multiple-choice game: answers, lifelines, hearts with the video's second chance, the exit dialog and the end. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** Stores the category and mode as the category list and level 1 as the level list do, then opens the game. */
    static <T extends GameActivity> T startGame(Class<T> type, int gameType, int category, int table, int sign) {
        // The stored data has to be in place before start, because the game reads it when it is
        // created. commit() writes it synchronously for that reason.
        Context c = TestSupport.context();
        LevelSettings course = new LevelSettings(c.getString(category), R.drawable.ic_zaed, false, true);
        course.tableTitle = c.getString(table);
        course.operationSign = c.getString(sign);
        // "mode" plus the number is only a label; gameType and level 1 are what the game uses.
        GameResult mode = new GameResult(gameType, "mode" + gameType, R.drawable.ic_homepage);
        mode.level = 1;
        TestSupport.prefs().edit().putString("MAIN_MODEL", new Gson().toJson(course)).commit();
        AppUtils.saveGameResult(c, mode);
        return TestSupport.start(type);
    }

    /**
     * Shared by all tests and filled only after letSoundsPlay has been called.
     */
    static final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    /** Gives every sound 100 ms of playing time and records the players the game creates. */
    static void letSoundsPlay() {
        // 100 ms, so each sound ends and is released within the 400 ms answer pause.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        sounds.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
    }

    /** The last sound played raw to its end and was released there. */
    static void assertSoundPlayedAndReleased(int raw) {
        // Only the newest player is checked, so letSoundsPlay must come first or the list is
        // empty.
        ShadowMediaPlayer last = sounds.get(sounds.size() - 1);
        assertEquals(raw, last.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.END, last.getState());
    }

    /**
     * Looks only at values, not at whether a card is showing, so after a lifeline it may return a
     * hidden card.
     */
    static int answerIndex(GameActivity game, boolean right) {
        for (int i = 0; i < game.optionViews.size(); i++) {
            if (game.optionViews.get(i).value.equals(game.currentQuestion.answer) == right) {
                return i;
            }
        }
        throw new AssertionError("no " + right + " option");
    }

    /** Taps a right or wrong card and lets the 400 ms pause pass. */
    static void answer(GameActivity game, boolean right) {
        TestSupport.tap(game.optionViews.get(answerIndex(game, right)).card);
        TestSupport.idle(400);
    }

    static String text(GameActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    static int lostHearts(GameActivity game) {
        LinearLayout hearts = game.findViewById(R.id.helpLineView);
        int lost = 0;
        for (int i = 0; i < hearts.getChildCount(); i++) {
            // An empty heart is one whose background was created from the border drawable, so any
            // other background counts as still held.
            lost += shadowOf(hearts.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.ic_favorite_border_black_24dp ? 1 : 0;
        }
        return lost;
    }

    private static int visibleCards(QuizActivity game) {
        int n = 0;
        for (OptionSlot slot : game.optionViews) {
            n += slot.card.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    @Test
    public void rightWrongAndTimeOutAnswersUntilTheEnd() {
        letSoundsPlay();
        QuizActivity game = startGame(QuizActivity.class, 2, R.string.addition, R.string.addition_table, R.string.addition_sign);
        assertEquals("1", text(game, R.id.tv_question_count));
        assertEquals("/10", text(game, R.id.tv_total_count));
        assertEquals("Level: 1", text(game, R.id.tv_set));
        String question = game.currentQuestion.firstOperand + " + " + game.currentQuestion.secondOperand + " = ?";
        assertEquals(question, text(game, R.id.textView1));
        // The shown operands add up to the stored answer.
        assertEquals(Integer.parseInt(game.currentQuestion.firstOperand) + Integer.parseInt(game.currentQuestion.secondOperand),
                Integer.parseInt(game.currentQuestion.answer));

        // Read before answering, because a right answer adds exactly this bonus to a score of 0.
        int bonus = game.plusScore;
        assertEquals("+" + bonus, text(game, R.id.tv_plus_score));
        answer(game, true);
        assertEquals("1", text(game, R.id.tv_right_count));
        assertEquals(String.valueOf(bonus), text(game, R.id.tv_score));
        assertSoundPlayedAndReleased(R.raw.yes);
        assertEquals("2", text(game, R.id.tv_coin));
        assertEquals("2", text(game, R.id.tv_question_count));

        TestSupport.idle(10_000);
        // About 10 s after the second question appeared, the timer shows 20 within one second,
        // which places the question time near 30 s.
        assertEquals(20, Integer.parseInt(text(game, R.id.tv_timer)), 1);
        answer(game, false);
        assertEquals("1", text(game, R.id.tv_wrong_count));
        // A wrong answer takes 250 points and one heart.
        assertEquals(String.valueOf(bonus - 250), text(game, R.id.tv_score));
        assertSoundPlayedAndReleased(R.raw.no);
        assertEquals(1, lostHearts(game));

        // A full timeout plus the pause moves on to question 4 and takes a heart, but the wrong
        // count stays at 1.
        TestSupport.idle(30_400);
        assertEquals(2, lostHearts(game));
        assertEquals("4", text(game, R.id.tv_question_count));
        assertEquals("1", text(game, R.id.tv_wrong_count));

        // Questions 4 to 10 answered right make 8 right and 1 wrong. Only 9 answers are stored,
        // because question 3 timed out.
        for (int i = 4; i <= 10; i++) {
            answer(game, true);
        }
        Intent next = TestSupport.nextStarted();
        assertEquals(ScoreActivity.class.getName(), next.getComponent().getClassName());
        GameResult saved = AppUtils.getGameResult(game);
        assertEquals(8, saved.rightCount);
        assertEquals(1, saved.wrongCount);
        assertEquals(9, AppUtils.getSessions(game).get(0).answers.size());
        assertEquals(question, AppUtils.getSessions(game).get(0).answers.get(0).question);
    }

    @Test
    public void eachLifelineOncePerRoundAndOnePerQuestion() {
        QuizActivity game = startGame(QuizActivity.class, 2, R.string.square, R.string.square_table, R.string.square_sign);
        assertTrue(text(game, R.id.textView1).endsWith(" = ?"));
        TestSupport.tap(game.btnFiftyFifty);
        // one wrong card stays, unless its three draws all hit the right one
        assertTrue(visibleCards(game) <= 2);
        assertEquals(View.VISIBLE, game.optionViews.get(answerIndex(game, true)).card.getVisibility());
        TestSupport.tap(game.btnAudiencePoll);
        // A second lifeline on the same question shows nothing.
        assertEquals(View.GONE, game.optionViews.get(0).audienceText.getVisibility());
        answer(game, true);

        // All four cards are back on the next question, and a second 50-50 in the same round
        // changes nothing.
        assertEquals(4, visibleCards(game));
        TestSupport.tap(game.btnFiftyFifty);
        assertEquals(4, visibleCards(game));
        TestSupport.tap(game.btnAudiencePoll);
        int right = answerIndex(game, true);
        // The poll gives the right option the highest share; " %" is stripped before the number is
        // read.
        int best = Integer.parseInt(game.optionViews.get(right).audienceText.getText().toString().replace(" %", ""));
        for (OptionSlot slot : game.optionViews) {
            assertEquals(View.VISIBLE, slot.audienceText.getVisibility());
            assertTrue(best >= Integer.parseInt(slot.audienceText.getText().toString().replace(" %", "")));
        }
        answer(game, true);

        TestSupport.tap(game.btnShowAnswer);
        // Show-answer leaves only the right card on screen.
        assertEquals(1, visibleCards(game));
        assertEquals(View.VISIBLE, game.optionViews.get(answerIndex(game, true)).card.getVisibility());
    }

    @Test
    public void threeHeartsOfferTheVideoOnceThenTheRoundEnds() {
        QuizActivity game = startGame(QuizActivity.class, 2, R.string.multiplication, R.string.multiplication_table, R.string.multiplication_sign);
        answer(game, false);
        answer(game, false);
        answer(game, false);
        assertEquals(3, lostHearts(game));
        assertNotNull(TestSupport.dialog());
        // While the dialog is open the timer stands still, so 60 s pass without leaving question
        // 3.
        TestSupport.idle(60_000);
        assertEquals("3", text(game, R.id.tv_question_count));

        TestSupport.tapInDialog(R.id.btn_video);
        assertNull(TestSupport.dialog());
        // The video gives back two hearts and moves on to the next question.
        assertEquals(1, lostHearts(game));
        assertEquals("4", text(game, R.id.tv_question_count));
        assertNotNull("a new video is loaded", game.rewardedAd);

        answer(game, false);
        // The second chance is given only once, so losing all hearts again ends the round without
        // a dialog.
        answer(game, false);
        assertNull(TestSupport.dialog());
        assertEquals(ScoreActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertEquals(5, AppUtils.getGameResult(game).wrongCount);
    }

    @Test
    public void factorialsAreExactAtTheHardestLevels() {
        QuizActivity game = startGame(QuizActivity.class, 2, R.string.factorial, R.string.factorial_table, R.string.factorial_sign);
        // Level 25 is used for the hardest factorials. Each answer must equal the exact value from
        // TestSupport.factorial, compared as text.
        QuizQuestionGenerator generator = new QuizQuestionGenerator(game, game.category, 25);
        for (int i = 0; i < 10; i++) {
            Question q = generator.generateQuestion();
            assertEquals(q.text, TestSupport.factorial(Integer.parseInt(q.text.replace("!", ""))), q.answer);
            assertTrue(q.options.contains(q.answer));
        }
    }

    @Test
    public void gameOverFinishAndExitDialog() {
        QuizActivity game = startGame(QuizActivity.class, 2, R.string.addition, R.string.addition_table, R.string.addition_sign);
        TestSupport.idle(5_000);
        String paused = text(game, R.id.tv_timer);
        // Back opens the exit dialog. The timer stays frozen while the app is left and reopened,
        // and for as long as the dialog is open.
        game.onBackPressed();
        TestSupport.leaveAndReturn();
        TestSupport.idle(10_000);
        assertEquals(paused, text(game, R.id.tv_timer));
        TestSupport.tapInDialog(R.id.btn_no);
        TestSupport.idle(5_000);
        // After "no", the timer runs again: 5 s later it is 5 lower, within one second.
        assertEquals(Integer.parseInt(paused) - 5, Integer.parseInt(text(game, R.id.tv_timer)), 1);

        game.onBackPressed();
        // "yes" opens the level list and finishes the game.
        TestSupport.tapInDialog(R.id.btn_yes);
        assertEquals(LevelActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(game.isFinishing());

        game = startGame(QuizActivity.class, 2, R.string.addition, R.string.addition_table, R.string.addition_sign);
        answer(game, true);
        answer(game, false);
        answer(game, false);
        // The third wrong answer takes the last heart. "Finish" then ends the round and saves 1
        // right, 3 wrong and 4 stored answers.
        answer(game, false);
        TestSupport.tapInDialog(R.id.btn_finish);
        assertEquals(ScoreActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        GameResult saved = AppUtils.getGameResult(game);
        assertEquals(1, saved.rightCount);
        assertEquals(3, saved.wrongCount);
        assertEquals(4, AppUtils.getSessions(game).get(0).answers.size());
    }
}
