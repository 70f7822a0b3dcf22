package app.listeners;

import android.util.Log;

import com.soltavo.brain_maths.ui.InputActivity;

import r2.n_2;
import utils.AdFlow;
import v3.vb0;

public class InputRewardListener implements n_2 {

    public final InputActivity activity;

    public InputRewardListener(InputActivity inputActivity) {

        this.activity = inputActivity;
    }

    @Override
    public void a(vb0 rewardItem) {
        Log.d("--->AdMob", "The user earned the reward.");
        // The reward item is not read. Earning it only resumes the round through AdFlow.
        AdFlow.giveReward(activity, activity);
    }
}
