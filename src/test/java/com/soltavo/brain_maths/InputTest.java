/*
 * Robolectric tests of InputActivity, where the answer is typed on an on-screen keypad. startGame
 * stores the category as JSON and an input-mode GameResult at level 1 before starting the
 * activity. type maps each character to a keypad button id, and check types the answer and then
 * taps the check button. The tests cover typing and deleting, whether answers compare as numbers
 * or as text, the one hint per game, an ad that fails to show, and losing every life. They also
 * check the result and answers saved for ScoreActivity.
 */
package com.soltavo.brain_maths;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.soltavo.brain_maths.ui.InputActivity;
import com.soltavo.brain_maths.ui.ScoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import models.GameResult;
import models.LevelSettings;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class InputTest {

    /** Stores the category and the input mode at level 1 as the category and level lists do, then opens the game. */
    private static InputActivity startGame(int category, int table, int sign) {
        Context c = TestSupport.context();
        LevelSettings course = new LevelSettings(c.getString(category), R.drawable.ic_zaed, false, true);
        course.tableTitle = c.getString(table);
        course.operationSign = c.getString(sign);
        GameResult mode = new GameResult(3, c.getString(R.string.input), R.drawable.ic_homepage);
        mode.level = 1;
        TestSupport.prefs().edit().putString("MAIN_MODEL", new Gson().toJson(course)).commit();
        AppUtils.saveGameResult(c, mode);
        return TestSupport.start(InputActivity.class);
    }

    /** Types on the game's keypad: digits, "." and "-". */
    private static void type(InputActivity game, String keys) {
        for (char key : keys.toCharArray()) {
            // "-" and "." have fixed ids; a digit is looked up by resource name, so '7' becomes
            // "btn_7".
            int id = key == '-' ? R.id.btn_minus : key == '.' ? R.id.btn_dot
                    : game.getResources().getIdentifier("btn_" + key, "id", game.getPackageName());
            TestSupport.tap(game, id);
        }
    }

    /** Types the answer and checks it. */
    private static void check(InputActivity game, String answer) {
        type(game, answer);
        TestSupport.tap(game, R.id.btn_check);
    }

    private static String text(InputActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static int lostHearts(InputActivity game) {
        LinearLayout hearts = game.findViewById(R.id.helpLineView);
        int lost = 0;
        for (int i = 0; i < hearts.getChildCount(); i++) {
            // A heart counts as lost when its background was created from the outlined heart
            // drawable.
            lost += shadowOf(hearts.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.ic_favorite_border_black_24dp ? 1 : 0;
        }
        return lost;
    }

    @Test
    public void typedRightAnswerScoresOnceAndMovesOn() {
        // The coin count is set to 40 first, so the reward for a right answer shows as 42.
        TestSupport.prefs().edit().putInt("COINS", 40).commit();
        InputActivity game = startGame(R.string.addition, R.string.addition_table, R.string.addition_sign);
        assertEquals(game.currentQuestion.firstOperand, text(game, R.id.tv_first));
        assertEquals("+", text(game, R.id.tv_sign));
        assertEquals(game.currentQuestion.secondOperand, text(game, R.id.tv_second));
        assertEquals("1", text(game, R.id.tv_question_count));
        assertEquals("/10", text(game, R.id.tv_total_count));
        assertEquals("Level: 1", text(game, R.id.tv_set));

        // Checking an empty input does nothing: canCheck stays true and no answer is recorded.
        TestSupport.tap(game, R.id.btn_check);
        assertTrue(game.canCheck);
        assertEquals(0, game.answerRecords.size());

        type(game, "12");
        // With "12" and the cursor after the "1", delete removes the character before the cursor,
        // leaving "2". A second delete at the start removes nothing, and moving the cursor after
        // the "2" lets the third delete empty the field.
        game.answerInput.setSelection(1);
        TestSupport.tap(game, R.id.btn_delete);
        assertEquals("2", game.answerInput.getText().toString());
        TestSupport.tap(game, R.id.btn_delete);
        assertEquals("2", game.answerInput.getText().toString());
        game.answerInput.setSelection(1);
        TestSupport.tap(game, R.id.btn_delete);
        assertEquals("", game.answerInput.getText().toString());

        TestSupport.idle(3000);
        int bonus = game.pointsPerAnswer;
        assertEquals("+" + bonus, text(game, R.id.tv_plus_score));
        String answer = game.currentQuestion.answer;
        // "5.0" is checked against the answer "5" and counts as right, because the two compare as
        // numbers; the input turns green.
        check(game, answer + ".0");
        assertEquals(game.getColor(R.color.greenColorPrimary), game.answerInput.getCurrentTextColor());
        // A second check on the same question scores nothing: the score stays at one bonus and the
        // coins at 42. The record keeps the text as typed.
        TestSupport.tap(game, R.id.btn_check);
        assertEquals(String.valueOf(bonus), text(game, R.id.tv_score));
        assertEquals("1", text(game, R.id.tv_right_count));
        assertEquals("42", text(game, R.id.tv_coin));
        assertEquals(42, AppUtils.getCoins(game));
        assertEquals(1, game.answerRecords.size());
        assertEquals(answer + ".0", game.answerRecords.get(0).userAnswer);

        TestSupport.idle(400);
        assertEquals("2", text(game, R.id.tv_question_count));
        // The next question starts with an empty input and no hearts lost.
        assertEquals("", game.answerInput.getText().toString());
        assertEquals(0, lostHearts(game));
    }

    @Test
    public void answersCompareAsNumbersOrText() {
        InputActivity game = startGame(R.string.mixed, R.string.mixed_table, R.string.addition_sign);
        // The mixed category shows the whole question in tv_first and hides the second operand.
        assertEquals(View.GONE, game.findViewById(R.id.tv_second).getVisibility());
        assertEquals(game.currentQuestion.text, text(game, R.id.tv_first));
        // A minus typed last gives no number; only the text could still match.
        game.currentQuestion.answer = "7";
        // "7-" parses to no number and differs from "7" as text, so it counts as wrong. The input
        // turns red, a heart is lost and the phone vibrates.
        check(game, "7-");
        assertEquals("1", text(game, R.id.tv_wrong_count));
        assertEquals(game.getColor(R.color.red), game.answerInput.getCurrentTextColor());
        assertEquals(1, lostHearts(game));
        assertTrue(shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        TestSupport.idle(400);
        // A negative decimal answer, as the mixed and division categories give.
        game.currentQuestion.answer = "-12.5";
        // "-12.50" and "-12.5" are equal as numbers, so this answer is right and the game moves on
        // to question 3.
        check(game, "-12.50");
        assertEquals("1", text(game, R.id.tv_right_count));
        TestSupport.idle(400);
        assertEquals("3", text(game, R.id.tv_question_count));
    }

    @Test
    public void hintOncePerGamePausesTheTimer() {
        InputActivity game = startGame(R.string.division, R.string.division_table, R.string.division_sign);
        TestSupport.idle(2000);
        TestSupport.tap(game, R.id.btn_hint);
        assertEquals(game.getString(R.string.answer_is) + " " + game.currentQuestion.answer,
                ((TextView) TestSupport.dialog().findViewById(R.id.textView)).getText().toString());
        assertEquals(0.5f, game.findViewById(R.id.btn_hint).getAlpha(), 0);
        String left = text(game, R.id.tv_timer);
        TestSupport.idle(5000);
        // The timer stays frozen while the hint dialog is open.
        assertEquals(left, text(game, R.id.tv_timer));
        TestSupport.tapInDialog(R.id.btn_ok);
        assertNull(TestSupport.dialog());
        TestSupport.idle(3000);
        // After OK the timer counts down again; three seconds later it has dropped by 3, within
        // one second either way.
        assertEquals(Integer.parseInt(left) - 3, Integer.parseInt(text(game, R.id.tv_timer)), 1);

        TestSupport.tap(game, R.id.btn_hint);
        assertNull(TestSupport.dialog());
        // A second hint in the same game opens no dialog and only shows the lifeline toast.
        assertEquals(game.getString(R.string.life_line_toast), ShadowToast.getTextOfLatestToast());
        check(game, game.currentQuestion.answer);
        assertEquals(1, game.correctCount);
    }

    @Test
    public void anInterstitialThatFailsToShowStillOpensTheScoreScreen() {
        InputActivity game = startGame(R.string.addition, R.string.addition_table, R.string.addition_sign);
        // Pending posted tasks run first, so the activity has finished its setup.
        TestSupport.idle(0);
        game.nextIntent = new Intent(game, ScoreActivity.class);
        // With nextIntent set, a null failure passed to the ad callback is enough to start the
        // score screen.
        game.interstitialAd.fullScreenContentCallback.onAdFailedToShowFullScreenContent(null);
        assertEquals(ScoreActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void threeLostLivesOfferTheVideoOnceThenTheGameEnds() {
        InputActivity game = startGame(R.string.addition, R.string.addition_table, R.string.addition_sign);
        int bonus = game.pointsPerAnswer;
        check(game, game.currentQuestion.answer);
        TestSupport.idle(400);
        check(game, "1");
        // The first wrong answer takes 250 from the score.
        assertEquals(String.valueOf(bonus - 250), text(game, R.id.tv_score));
        TestSupport.idle(400);
        check(game, "1");
        TestSupport.idle(400);
        check(game, "1");
        // The next two wrong answers leave the score at bonus − 250.
        assertEquals(String.valueOf(bonus - 250), text(game, R.id.tv_score));
        assertEquals(3, lostHearts(game));
        String left = text(game, R.id.tv_timer);
        TestSupport.idle(5000);
        // The third lost heart opens the dialog and freezes the timer while question 4 is shown.
        assertEquals(left, text(game, R.id.tv_timer));
        assertEquals("4", text(game, R.id.tv_question_count));

        TestSupport.tapInDialog(R.id.btn_video);
        assertNull(TestSupport.dialog());
        // The video gives back two hearts and moves on to question 5.
        assertEquals(1, lostHearts(game));
        assertEquals("5", text(game, R.id.tv_question_count));
        // Running out of time on question 5 costs a heart, which leaves two lost.
        TestSupport.idle(30_000);
        assertEquals(2, lostHearts(game));
        TestSupport.idle(400);
        check(game, "1");
        // The third loss after the video opens no dialog and ends the game.
        assertNull(TestSupport.dialog());

        Intent next = TestSupport.nextStarted();
        assertEquals(ScoreActivity.class.getName(), next.getComponent().getClassName());
        GameResult saved = AppUtils.getGameResult(game);
        assertEquals(1, saved.rightCount);
        // Four wrong answers are saved: three before the video and one after. The timeout is not
        // counted.
        assertEquals(4, saved.wrongCount);
        assertEquals(bonus - 250, saved.score);
        // Five answers are saved, the right one and the four wrong ones, so the timeout adds no
        // record.
        assertEquals(5, AppUtils.getSessions(game).get(0).answers.size());
    }
}
