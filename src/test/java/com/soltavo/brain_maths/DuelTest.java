/*
 * Robolectric tests that drive the two-player duel from the main list into DualActivity and play
 * it through to DualScoreActivity. open walks the path from category to Duel item to difficulty
 * dialog. option and answer tap a player's panel by comparing each option's text with that panel's
 * current answer. The clock is advanced in 400 ms steps so that each round moves on.
 * checkQuestions checks the 20 generated sums against the operand ranges of one difficulty, and
 * the tests then check scores, questionIndex and the result texts.
 */
package com.soltavo.brain_maths;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.soltavo.brain_maths.ui.DualActivity;
import com.soltavo.brain_maths.ui.DualScoreActivity;
import com.soltavo.brain_maths.ui.MainActivity;
import com.soltavo.brain_maths.utils.PlayerView;

import models.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two-player duel: rounds, scoring, first to 10, end of questions, result screen. */
@RunWith(RobolectricTestRunner.class)
public class DuelTest {

    /** The category's duel item, then the difficulty button of its dialog. */
    static DualActivity open(String category, int difficultyButton) {
        MainActivity main = TestSupport.start(MainActivity.class);
        // Any category but Addition is tapped by its text first; for Addition the Duel item is
        // tapped straight away on the starting list.
        if (!category.equals("Addition")) TestSupport.tapText(main.recyclerView, category);
        TestSupport.tapText(main.recyclerView, "Duel");
        TestSupport.tapInDialog(difficultyButton);
        return TestSupport.follow(DualActivity.class);
    }

    /**
     * Returns the first option whose text equals the answer (right) or differs from it (wrong). If
     * no option fits, the AssertionError fails the test, for example when asking for a wrong
     * option while every option shows the answer.
     */
    static TextView option(PlayerView p, boolean right) {
        for (TextView o : p.optionViews) {
            if (o.getText().toString().equals(p.question.answer) == right) return o;
        }
        throw new AssertionError();
    }

    static void answer(PlayerView p, boolean right) {
        TestSupport.tap(option(p, right));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every question is a sum with operands in the difficulty's ranges, shown with "+". */
    static void checkQuestions(DualActivity d, int min1, int max1, int min2, int max2) {
        assertEquals(20, d.questions.size());
        for (Question q : d.questions) {
            // The text is split on spaces, so "40 + 17" gives p[0] "40", p[1] "+" and p[2] "17";
            // the answer must then be "57" and must also be one of the options.
            String[] p = q.text.split(" ");
            assertEquals(q.text, "+", p[1]);
            int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[2]);
            assertTrue(q.text, a >= min1 && a <= max1 && b >= min2 && b <= max2);
            assertEquals(String.valueOf(a + b), q.answer);
            assertTrue(q.options.contains(q.answer));
        }
    }

    @Test
    public void roundsScoreAndMoveOn() {
        DualActivity d = open("Addition", R.id.btn_easy);
        // The easy ranges are 30 to 85 for the first operand and 15 to 95 for the second.
        checkQuestions(d, 30, 85, 15, 95);
        assertEquals(d.questions.get(0).text, text(d.playerOne, R.id.tv_question));
        assertEquals(d.questions.get(0).text, text(d.playerTwo, R.id.tv_question));
        assertEquals("1/20", text(d.playerTwo, R.id.tv_question_count));

        // A right answer scores, locks the other panel and moves on 400 ms later.
        answer(d.playerOne, true);
        assertEquals("1", text(d.playerOne, R.id.tv_score));
        // The second player's right answer comes after the round has been won, so it must not
        // score.
        answer(d.playerTwo, true);
        assertEquals("0", text(d.playerTwo, R.id.tv_score));
        // At 300 ms the round has not moved on; the next 100 ms completes the 400 ms and shows
        // question 2 on both panels.
        TestSupport.idle(300);
        assertEquals(0, d.questionIndex);
        TestSupport.idle(100);
        assertEquals("2/20", text(d.playerOne, R.id.tv_question_count));
        assertEquals(d.questions.get(1).text, text(d.playerTwo, R.id.tv_question));

        // A wrong answer keeps the round open for the other player only.
        answer(d.playerTwo, false);
        // After their wrong answer this panel stays locked, so even the right option scores
        // nothing and the index stays at 1 while the round waits for player one.
        answer(d.playerTwo, true);
        TestSupport.idle(1000);
        assertEquals(1, d.questionIndex);
        assertEquals(0, d.playerTwo.getScore());
        answer(d.playerOne, true);
        TestSupport.idle(400);
        assertEquals(2, d.questionIndex);
        assertEquals(2, d.playerOne.getScore());

        // Both wrong: the round moves on with no score.
        answer(d.playerOne, false);
        answer(d.playerTwo, false);
        TestSupport.idle(400);
        assertEquals(3, d.questionIndex);
        assertEquals("2", text(d.playerOne, R.id.tv_score));
        assertEquals("0", text(d.playerTwo, R.id.tv_score));
    }

    @Test
    public void firstToTenWinsAtOnceAndPlayAgainKeepsDifficulty() {
        DualActivity d = open("Addition", R.id.btn_medium);
        // Medium draws the first operand from 15 to 95 and the second from 150 to 555.
        checkQuestions(d, 15, 95, 150, 555);
        // Nine right answers by player two give score 9 and leave the index at 9.
        for (int i = 0; i < 9; i++) {
            answer(d.playerTwo, true);
            TestSupport.idle(400);
        }
        assertEquals(9, d.questionIndex);
        // The tenth point ends the duel with no wait: the score screen follows and the duel
        // activity is finishing.
        answer(d.playerTwo, true);
        DualScoreActivity score = TestSupport.follow(DualScoreActivity.class);
        assertTrue(d.isFinishing());
        assertEquals("Player 2 wins!", text(score.getWindow().getDecorView(), R.id.tv_result));
        assertEquals("Player 2: 10", score.scoreTwoText.getText().toString());

        TestSupport.tap(score, R.id.btn_play_again);
        DualActivity again = TestSupport.follow(DualActivity.class);
        // The new duel keeps the medium ranges and starts both scores at zero.
        checkQuestions(again, 15, 95, 150, 555);
        assertEquals(0, again.playerTwo.getScore());
    }

    @Test
    public void afterLastQuestionHigherScoreWinsOrDraw() {
        DualActivity d = open("Addition", R.id.btn_hard);
        // Hard draws from 150 to 555 and from 555 to 898.
        checkQuestions(d, 150, 555, 555, 898);
        for (int i = 0; i < 20; i++) {
            // Player one wins rounds 0 to 2, and player two has no turn in them. Player two wins
            // rounds 3 and 4, and rounds 5 to 19 are lost by both, so the final score is 3 to 2.
            answer(d.playerOne, i < 3);
            if (i >= 3) answer(d.playerTwo, i < 5);
            TestSupport.idle(400);
        }
        DualScoreActivity score = TestSupport.follow(DualScoreActivity.class);
        assertEquals("Player 1 wins!", score.resultText.getText().toString());
        assertEquals("Player 1: 3", score.scoreOneText.getText().toString());
        assertEquals("Player 2: 2", score.scoreTwoText.getText().toString());

        d = open("Addition", R.id.btn_easy);
        for (int i = 0; i < 20; i++) {
            // All 20 rounds are lost by both players, so the score ends at 0 to 0 and the game is
            // a draw.
            answer(d.playerOne, false);
            answer(d.playerTwo, false);
            TestSupport.idle(400);
        }
        score = TestSupport.follow(DualScoreActivity.class);
        assertEquals("It's a draw!", score.resultText.getText().toString());
        TestSupport.tap(score, R.id.btn_home);
        TestSupport.follow(MainActivity.class);
    }

    @Test
    public void factorialDuelAsksFactorials() {
        DualActivity d = open("Factorial", R.id.btn_easy);
        assertEquals(20, d.questions.size());
        for (Question q : d.questions) {
            String[] p = q.text.split(" ");
            // The text has the form "n ! = ?": everything after the number and its space must read
            // "! = ?", and n must lie between 2 and 10.
            assertEquals(q.text, "! = ?", q.text.substring(p[0].length() + 1));
            int n = Integer.parseInt(p[0]);
            assertTrue(q.text, n >= 2 && n <= 10);
            assertEquals(TestSupport.factorial(n), q.answer);
            assertTrue(q.options.contains(q.answer));
        }
        for (int i = 0; i < 10; i++) {
            // Player two's wrong answer locks only their own panel, so player one still scores in
            // every round and reaches 10 after ten rounds.
            answer(d.playerTwo, false);
            answer(d.playerOne, true);
            TestSupport.idle(400);
        }
        assertEquals("Player 1 wins!", TestSupport.follow(DualScoreActivity.class).resultText.getText().toString());
    }

    @Test
    public void hardFactorialDuelAsksExactFactorials() {
        for (Question q : open("Factorial", R.id.btn_hard).questions) {
            // Even at hard level each answer must equal the exact factorial of the number shown,
            // compared as text.
            assertEquals(q.text, TestSupport.factorial(Integer.parseInt(q.text.split(" ")[0])), q.answer);
            assertTrue(q.options.contains(q.answer));
        }
    }
}
