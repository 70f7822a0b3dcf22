/*
 * Click handler for the keypad of the typed-answer quiz. One instance is made per button, and kind
 * picks the action: 0 checks the typed answer, 1 opens the hint dialog, 2 appends a minus sign,
 * and any other value deletes the character before the cursor. All game state lives in public
 * fields of InputActivity, which this listener reads and changes directly: counters, score, lives,
 * the answered and canCheck flags, and the answer views. A check records the attempt, updates
 * score and colors, and then either schedules nextQuestionRunnable after 400 ms or, after the
 * third lost life, goes to the game-over dialog or ends the game.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.soltavo.brain_maths.R;
import com.soltavo.brain_maths.ui.InputActivity;

import app.ui.listeners.ConfirmClickListener;
import models.AnswerRecord;
import utils.AdFlow;
import utils.AppUtils;

import java.text.DecimalFormat;
import java.util.Objects;

public final class InputKeypadListener implements View.OnClickListener {

    public final int kind;
    public final InputActivity activity;

    public InputKeypadListener(InputActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0:
                // An empty input is ignored: no attempt is recorded and canCheck is left as it
                // was.
                if (!TextUtils.isEmpty(activity.answerInput.getText().toString())) {

                    String answerText = activity.answerInput.getText().toString();

                    // canCheck is cleared here and nothing in this listener sets it back, so
                    // further taps on the check button do nothing until the activity sets it
                    // again.
                    if (activity.canCheck) {
                        activity.canCheck = false;

                        // With no current question, the tap still uses up canCheck but does
                        // nothing else.
                        if (activity.currentQuestion != null) {

                            // Only the first check on a question is numbered and recorded. Both
                            // the right and the wrong path set answered, so a later check on the
                            // same question adds no second AnswerRecord.
                            if (!activity.answered) {
                                // questionNumber is incremented before the record is built, so
                                // when it starts at 0 the first record carries number 1.
                                activity.questionNumber++;
                                activity.answerRecords.add(new AnswerRecord(activity.questionNumber, activity.questionText, activity.correctAnswer, answerText));
                            }

                            DecimalFormat decimalFormat = new DecimalFormat();
                            // With the default locale pattern, at most three fraction digits are
                            // kept and the separator is dropped for whole values. So "2.50" and
                            // "2.5" both format as "2.5", and 0.3333 and 0.333 both format as
                            // "0.333".
                            decimalFormat.setDecimalSeparatorAlwaysShown(false);

                            // Answers are compared as formatted numbers, so "2.0" matches "2"
                            boolean sameNumber;
                            try {
                                // Both strings are already parsed in this log call, so a
                                // non-numeric input or stored answer throws here, before the
                                // comparison line, and lands in the catch.
                                Log.e("quizModel13==", decimalFormat.format(Double.parseDouble(answerText)) + "===" + decimalFormat.format(Double.parseDouble(activity.currentQuestion.answer)) + "=[====" + activity.currentQuestion.answer);
                                sameNumber = decimalFormat.format(Double.parseDouble(answerText)).equals(decimalFormat.format(Double.parseDouble(activity.currentQuestion.answer)));
                            } catch (NumberFormatException e) {
                                // Not a number (e.g. a lone "-"), only the plain text comparison applies
                                sameNumber = false;
                            }
                            // The plain string comparison still lets an exact text match count
                            // when parsing failed.
                            if (sameNumber || answerText.equals(activity.currentQuestion.answer)) {
                                // Counts, coins and score change only on the first check of a
                                // question. A repeated correct check only replays the sound, the
                                // colors and the advance.
                                if (!activity.answered) {
                                    activity.answered = true;
                                    activity.correctCount += 1;
                                    // The new coin total is the activity's coins field plus 2,
                                    // written through AppUtils, and then updateCoins is called.
                                    // The base is the field, not a fresh read of the stored value.
                                    AppUtils.setCoins(activity.getApplicationContext(), activity.coins + 2);
                                    activity.updateCoins();

                                    // pointsPerAnswer is added with no cap. The correct counter
                                    // view is set directly, while the score display goes through
                                    // updateScore.
                                    activity.score += activity.pointsPerAnswer;
                                    activity.correctCountView.setText(String.valueOf(activity.correctCount));
                                    activity.updateScore();

                                }
                                try {
                                    // A new player is made for each correct answer and freed by
                                    // its completion listener. MediaPlayer.create returns null on
                                    // failure; the next call then throws, and the exception is
                                    // caught and printed, so the rest of the check still runs.
                                    MediaPlayer mediaPlayer = MediaPlayer.create(activity, R.raw.yes);
                                    mediaPlayer.setOnCompletionListener(new CorrectSoundReleaseListener(activity));
                                    mediaPlayer.start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // Both boxes lose their fill color and four text views turn green;
                                // the wrong path uses red on the same views.
                                activity.firstBox.setColor(Color.TRANSPARENT);
                                activity.secondBox.setColor(Color.TRANSPARENT);

                                activity.answerInput.setTextColor(ContextCompat.getColor(activity, R.color.greenColorPrimary));
                                activity.firstBox.setTextColor(ContextCompat.getColor(activity, R.color.greenColorPrimary));
                                activity.signView.setTextColor(ContextCompat.getColor(activity, R.color.greenColorPrimary));
                                activity.secondBox.setTextColor(ContextCompat.getColor(activity, R.color.greenColorPrimary));

                                // The green state stays on screen for 400 ms before
                                // nextQuestionRunnable runs on the activity's handler.
                                activity.handler.postDelayed(activity.nextQuestionRunnable, 400);

                            } else {
                                try {
                                    // The wrong-answer sound uses its own player, freed the same
                                    // way; failures are only printed.
                                    MediaPlayer mediaPlayer = MediaPlayer.create(activity, R.raw.no);
                                    mediaPlayer.setOnCompletionListener(new WrongSoundReleaseListener(activity));
                                    mediaPlayer.start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Vibration depends on the stored setting. API 26 and up get a 500
                                // ms one-shot effect; older versions use the plain 400 ms call.
                                if (AppUtils.isVibrateEnabled(activity.getApplicationContext())) {

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        activity.vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                    } else {
                                        activity.vibrator.vibrate(400);
                                    }

                                }

                                // The wrong count and the score penalty apply only to the first
                                // check of a question.
                                if (!activity.answered) {
                                    activity.answered = true;
                                    activity.wrongCount += 1;
                                    activity.wrongCountView.setText(String.valueOf(activity.wrongCount));
                                    // The 250-point penalty applies only when the result stays
                                    // above zero. A score of 300 drops to 50, but a score of 250
                                    // or 200 is left unchanged rather than set to 0.
                                    int tempScore = activity.score - 250;
                                    if (tempScore > 0) {
                                        activity.score = tempScore;
                                    }
                                    activity.updateScore();
                                }

                                // Unlike wrongCount, lostLives grows on every wrong check,
                                // including repeats on the same question.
                                activity.lostLives += 1;
                                // updateLives runs before the threshold test, so the lives display
                                // shows the new count even when the round stops.
                                activity.updateLives();

                                // The red state marks the wrong answer on the same views the
                                // correct path turns green.
                                activity.firstBox.setColor(Color.RED);
                                activity.secondBox.setColor(Color.RED);

                                activity.answerInput.setTextColor(ContextCompat.getColor(activity, R.color.red));
                                activity.firstBox.setTextColor(ContextCompat.getColor(activity, R.color.red));
                                activity.signView.setTextColor(ContextCompat.getColor(activity, R.color.red));
                                activity.secondBox.setTextColor(ContextCompat.getColor(activity, R.color.red));

                                // More than two wrong attempts end the round
                                if (activity.lostLives > 2) {
                                    // Once past two wrong attempts, the timer pauses and the
                                    // continue dialog is offered. If usedSecondChance is already true,
                                    // the game ends instead.
                                    if (!activity.usedSecondChance) {
                                        // The timer is paused before AdFlow shows the game-over
                                        // dialog, and no next question is scheduled on this path;
                                        // the activity is passed for both parameters.
                                        activity.pauseTimer();
                                        AdFlow.showGameOverDialog(activity, activity);
                                    } else {
                                        activity.finishGame();
                                    }
                                } else {
                                    // With two or fewer lost lives the game moves on after the
                                    // same 400 ms delay as the correct path.
                                    activity.handler.postDelayed(activity.nextQuestionRunnable, 400);
                                }
                            }
                        }
                    }
                }
                break;
            case 1:
                // hintAvailable allows one hint. It is cleared before the dialog is built, so a
                // second tap shows the toast instead.
                if (activity.hintAvailable) {

                    activity.hintAvailable = false;

                    // The dialog is not cancelable, so it closes only through okBtn's
                    // ConfirmClickListener, which receives the activity and the dialog.
                    activity.pauseTimer();

                    AppUtils.applyTheme(activity);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_hint, null);
                    builder.setView(dialogView);
                    builder.setCancelable(false);

                    final TextView message = dialogView.findViewById(R.id.textView);
                    final TextView okBtn = dialogView.findViewById(R.id.btn_ok);

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    // The text is the localized prefix plus currentQuestion.answer as stored, with
                    // no number formatting.
                    message.setText(activity.getString(R.string.answer_is) + " " + activity.currentQuestion.answer);

                    // requireNonNull throws if the dialog has no window. The transparent
                    // background lets the inflated layout's own shape show.
                    Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                    okBtn.setOnClickListener(new ConfirmClickListener(activity, alertDialog));
                    // The hint button is dimmed to half opacity; nothing in this listener restores
                    // it.
                    activity.hintButton.setAlpha(0.5f);

                } else {

                    Toast.makeText(activity, activity.getString(R.string.life_line_toast), Toast.LENGTH_SHORT).show();

                }

                break;
            case 2:
                // The minus sign is appended at the end of the text, not at the cursor, and can be
                // added more than once. A lone "-" then falls into the NumberFormatException path
                // when checked.
                activity.answerInput.append("-");
                break;
            default:
                // Backspace removes the character just before the cursor. With text "123" and the
                // cursor at 2, cursor becomes 1, so "2" is removed to give "13", and the cursor
                // goes back to 1. At position 0, or with getSelectionStart returning -1, cursor is
                // negative and nothing happens.
                int cursor = activity.answerInput.getSelectionStart() - 1;
                String data = activity.answerInput.getText().toString();
                if (cursor >= 0 && !TextUtils.isEmpty(activity.answerInput.getText().toString())) {
                    StringBuilder text = new StringBuilder(data);
                    text.deleteCharAt(cursor);
                    activity.answerInput.setText(text.toString());
                    // setText resets the selection, so it is put back where the deleted character
                    // was.
                    activity.answerInput.setSelection(cursor);
                }
                break;
        }
    }
}
