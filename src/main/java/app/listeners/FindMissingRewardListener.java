package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import com.soltavo.brain_maths.ui.FindMissingActivity;

import utils.AdFlow;

//  ->  This assigns rewards for the rewarded video
/* It calls a method in the AdFlow class to perform actions */

public class FindMissingRewardListener implements OnUserEarnedRewardListener {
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
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("--->AdMob", "The user earned the reward.");

        // This calls the method in the AdFlow class
        AdFlow.giveReward(activity, activity);
    }
}
