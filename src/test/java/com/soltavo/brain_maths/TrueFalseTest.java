/*
 * Robolectric tests of TrueFalseActivity. Each test starts a game through QuizTest's static
 * helpers, given the operation's name, table and sign resources. It then answers with answer(game,
 * right), where true gives a right answer and false a wrong one, as the yes/no sounds and the
 * counters show. After that it checks the counters, the hearts, the lifeline views, the stored
 * result and session, and the ScoreActivity intent that TestSupport.nextStarted takes off the
 * queue.
 */
package com.soltavo.brain_maths;

import static com.soltavo.brain_maths.QuizTest.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.soltavo.brain_maths.ui.ScoreActivity;
import com.soltavo.brain_maths.ui.TrueFalseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import models.Question;
import utils.AppUtils;

/** The true/false game: statements answered right and wrong, the audience lifeline, hearts, the video and the end. */
@RunWith(RobolectricTestRunner.class)
public class TrueFalseTest {

    private static int percent(TextView view) {
        // Strips the " %" suffix, so "73 %" gives 73; any other text fails the test with a
        // NumberFormatException.
        return Integer.parseInt(view.getText().toString().replace(" %", ""));
    }

    @Test
    public void statementsAnsweredRightAndWrongUntilTheEnd() {
        letSoundsPlay();
        TrueFalseActivity game = startGame(TrueFalseActivity.class, 4, R.string.addition, R.string.addition_table, R.string.addition_sign);
        assertEquals("True", text(game, R.id.btn_op_1));
        assertEquals("False", text(game, R.id.btn_op_2));
        // Each statement must read "a + b = c", split on spaces, with the stored answer matching
        // the sum. For example, "3 + 4 = 8" has 3+4=7≠8, so its answer must be "False".
        for (Question q : game.questions) {
            String[] parts = q.text.split(" ");
            assertEquals("+", parts[1]);
            assertEquals("=", parts[3]);
            boolean sumIsRight = Integer.parseInt(parts[0]) + Integer.parseInt(parts[2]) == Integer.parseInt(parts[4]);
            assertEquals(sumIsRight ? "True" : "False", q.answer);
        }
        assertEquals(game.questions.get(0).text, text(game, R.id.textView1));

        // Read before the first answer: after one right answer the score shows exactly this bonus
        // and the coins show 2.
        int bonus = game.plusScore;
        answer(game, true);
        assertSoundPlayedAndReleased(R.raw.yes);
        assertEquals("1", text(game, R.id.tv_right_count));
        assertEquals(String.valueOf(bonus), text(game, R.id.tv_score));
        assertEquals("2", text(game, R.id.tv_coin));
        // A wrong answer costs one heart. The question counter shows 3 because it names the
        // question now on screen, after two answers.
        answer(game, false);
        assertSoundPlayedAndReleased(R.raw.no);
        assertEquals("1", text(game, R.id.tv_wrong_count));
        assertEquals(1, lostHearts(game));
        assertEquals("3", text(game, R.id.tv_question_count));

        // Eight more right answers make ten in all: nine right and one wrong, which the stored
        // result and the session check below.
        for (int i = 3; i <= 10; i++) {
            answer(game, true);
        }
        // The tenth answer asks for ScoreActivity; nextStarted takes that intent off the queue.
        assertEquals(ScoreActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertEquals(9, AppUtils.getGameResult(game).rightCount);
        assertEquals(10, AppUtils.getSessions(game).get(0).answers.size());
        // Session answers keep the order of play, so index 1 is the second statement, the one
        // answered wrong.
        assertEquals(game.questions.get(1).text, AppUtils.getSessions(game).get(0).answers.get(1).question);
    }

    @Test
    public void audienceLifelineOncePerRound() {
        TrueFalseActivity game = startGame(TrueFalseActivity.class, 4, R.string.division, R.string.division_table, R.string.division_sign);
        assertTrue(text(game, R.id.textView1).contains(" ÷ "));
        TestSupport.tap(game.lifelineView);
        assertEquals(View.VISIBLE, game.firstPercentText.getVisibility());
        assertEquals(View.VISIBLE, game.secondPercentText.getVisibility());
        boolean trueIsRight = game.currentQuestion.answer.equals("True");
        TextView right = trueIsRight ? game.firstPercentText : game.secondPercentText;
        TextView wrong = trueIsRight ? game.secondPercentText : game.firstPercentText;
        // The audience favours the right option: it gets at least 70 and the wrong one at most 70.
        assertTrue(percent(right) >= 70 && percent(wrong) <= 70);

        answer(game, true);
        // Answering hides the percentages that the lifeline showed.
        assertEquals(View.GONE, game.firstPercentText.getVisibility());
        // A second tap in the same game shows nothing new, only the toast.
        TestSupport.tap(game.lifelineView);
        assertEquals(View.GONE, game.firstPercentText.getVisibility());
        assertEquals("You have already used this lifeline", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeHeartsTheVideoThenFinish() {
        TrueFalseActivity game = startGame(TrueFalseActivity.class, 4, R.string.subtraction, R.string.subtraction_table, R.string.subtraction_sign);
        answer(game, false);
        answer(game, false);
        // Two wrong answers cost two hearts. Letting 30.4 s pass costs the third heart while the
        // wrong count stays at 2, so running out of time is not counted as a wrong answer.
        TestSupport.idle(30_400);
        assertEquals(3, lostHearts(game));
        assertEquals("2", text(game, R.id.tv_wrong_count));
        TestSupport.tapInDialog(R.id.btn_video);
        // The video button gives back two hearts, and play moves past the question that ran out of
        // time, so the counter shows 4.
        assertEquals(1, lostHearts(game));
        assertEquals("4", text(game, R.id.tv_question_count));

        answer(game, false);
        answer(game, false);
        // The third heart goes again, but no video dialog comes this time, so the video is offered
        // only once.
        assertNull(TestSupport.dialog());
        assertEquals(ScoreActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertNotNull("a new interstitial is loaded", game.interstitialAd);
        // Four wrong answers are stored; the question that ran out of time is not among them.
        assertEquals(4, AppUtils.getGameResult(game).wrongCount);
    }
}
