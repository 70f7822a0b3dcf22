package app.listeners;

import android.view.View;

import models.GameResult;

import com.soltavo.brain_maths.ui.MainActivity;

/**
 * Mode 0 calls startDualGame with 1 for the result; any other mode calls it with 3.
 */
public final class MainActivityClickListener implements View.OnClickListener {

    public final int mode;

    /**
     * Instantiates a new Main activity click listener.
     *
     * @param mainActivity the main activity
     * @param result       the game result
     * @param mode         the click mode
     */
    public MainActivityClickListener(MainActivity mainActivity, GameResult result, int mode) {
        this.mode = mode;
        this.activity=  mainActivity;
        this.gameResult = result;
    }

    public final MainActivity activity;
    public final GameResult gameResult;

    @Override
    public final void onClick( View it) {
        if (this.mode == 0) {
            activity.startDualGame(1, gameResult);
        } else {
            activity.startDualGame(3, gameResult);
        }

    }
}
