package app.listeners;

import android.util.Log;

import utils.AdFlow;

import com.soltavo.brain_maths.ui.TrueFalseActivity;

import v3.vb0;

/**
 * Holds the true/false activity so the reward can be granted to it once the reward callback fires.
 */
public class TrueFalseRewardListener implements r2.n_2{

    /**
     * Instantiates a new True false reward listener.
     *
     * @param trueFalseActivity the true false activity
     */
    public TrueFalseRewardListener(TrueFalseActivity trueFalseActivity) {

        this.activity=trueFalseActivity;
    }

    public final TrueFalseActivity activity;

    @Override
    public void a(vb0 rewardItem) {
        Log.d("--->AdMob", "The user earned the reward.");
        AdFlow.giveReward(activity,activity);

    }
}
