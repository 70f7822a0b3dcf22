package app.listeners;

import com.soltavo.brain_maths.ui.DualActivity;

import helpers.GameListener;

//  ->  Listener for the next round in DualActivity

public final class DualRoundListener implements GameListener {
    public final int mode;
    public final DualActivity activity;

    /**
     * Mode 0 handles the first player and any other mode the second. A score of 10 or more ends the
     * game with this player as winner. Otherwise the next round is posted after 400 ms.
     */
    public final void onRoundComplete(int score, boolean correct) {
        switch (mode) {
            case 0:
                // This flag is set before the other player's flag is read, so whichever player
                // answers second sees both flags set and moves the round on.
                if (!activity.firstPlayerAnswered) {
                    activity.firstPlayerAnswered = true;
                }

                if (score >= 10) {
                    activity.declareWinner(true);
                    activity.endGame();
                } else {
                    // The next round is scheduled on a right answer or once the other player has
                    // answered. Otherwise only this player's view stops taking clicks, and the round
                    // stays open for the opponent.
                    if (activity.secondPlayerAnswered || correct) {
                        activity.handler.postDelayed(activity.nextRoundRunnable, 400);
                    } else {
                        activity.playerOne.setCanAnswer(false);
                    }
                }
                break;

            default:
                if (!activity.secondPlayerAnswered) {
                    activity.secondPlayerAnswered = true;
                }

                if (score >= 10) {
                    activity.declareWinner(false);
                    activity.endGame();
                } else {
                    if (activity.firstPlayerAnswered || correct) {
                        activity.handler.postDelayed(activity.nextRoundRunnable, 400);
                    } else {
                        activity.playerTwo.setCanAnswer(false);
                    }
                }
                break;
        }
    }

    public DualRoundListener(DualActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
