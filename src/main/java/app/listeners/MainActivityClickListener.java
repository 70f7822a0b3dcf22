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
        this.item = result;
    }

    public final MainActivity activity;
    public final GameResult item;

    @Override
    public final void onClick( View it) {
        if (this.mode == 0) {
            MainActivity mainActivity = this.activity;
            GameResult result = this.item;
            mainActivity.startDualGame(1, result);
        } else {
            MainActivity mainActivity = this.activity;
            GameResult result = this.item;
            mainActivity.startDualGame(3, result);
        }

    }
}
