package app.listeners;

import com.soltavo.brain_maths.ui.DualActivity;

import helpers.GameListener;

//  ->  Listener for the next round in DualActivity

public final class DualRoundListener implements GameListener {
    public final int mode;
    public final DualActivity activity;

    /**
     * Mode 0 handles the first player and any other mode the second. Round 10 or later ends the
     * game with this player as winner. Otherwise the next round is posted after 400 ms.
     */
    public final void onRoundComplete(int round, boolean win) {
        switch (mode) {
            case 0:
                DualActivity activity1 = this.activity;
                // This flag is set before the other player's flag is read, so whichever player
                // answers second sees both flags set and moves the round on.
                if (!activity1.firstPlayerAnswered) {
                    activity1.firstPlayerAnswered = true;
                }

                if (round >= 10) {
                    activity1.declareWinner(true);
                    activity1.endGame();
                } else {
                    // The next round is scheduled on a win or once the other player has answered.
                    // Otherwise only this player's view stops taking clicks, and the round stays
                    // open for the opponent.
                    if (activity1.secondPlayerAnswered || win) {
                        activity1.handler.postDelayed(activity1.nextRoundRunnable, 400);
                    } else {
                        activity1.playerOne.setIsClick(false);
                    }
                }
                break;

            default:
                DualActivity activity2 = this.activity;
                if (!activity2.secondPlayerAnswered) {
                    activity2.secondPlayerAnswered = true;
                }

                if (round >= 10) {
                    activity2.declareWinner(false);
                    activity2.endGame();
                } else {
                    if (activity2.firstPlayerAnswered || win) {
                        activity2.handler.postDelayed(activity2.nextRoundRunnable, 400);
                    } else {
                        activity2.playerTwo.setIsClick(false);
                    }
                }
                break;
        }
    }

    public DualRoundListener(DualActivity a, int i) {
        this.mode = i;
        this.activity = a;
    }
}
