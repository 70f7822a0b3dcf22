package app.listeners;

import android.util.Log;

import com.soltavo.brain_maths.ui.FindMissingActivity;

import utils.AdFlow;
import v3.vb0;

//  ->  This assigns rewards for the rewarded video
/* It calls a method in the AdFlow class to perform actions */

public class FindMissingRewardListener implements r2.n_2 {
    /**
     * This is the activity that receives the reward.
     */
    public final FindMissingActivity activity;

    public FindMissingRewardListener(FindMissingActivity findMissingActivity) {
        activity = findMissingActivity;
    }


    /**
     * The same activity fills both parameters of giveReward.
     */
    @Override
    public void a(vb0 rewardItem) {
        Log.d("--->AdMob", "The user earned the reward.");

        // This calls the method in the AdFlow class
        AdFlow.giveReward(activity, activity);
    }
}
