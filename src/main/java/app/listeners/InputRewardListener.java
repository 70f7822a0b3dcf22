/*
 * When a rewarded ad shown on InputActivity reports an earned reward, this listener logs it and
 * hands the reward to AdFlow.giveReward, passing the activity as both arguments.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import com.soltavo.brain_maths.ui.InputActivity;

import utils.AdFlow;

public class InputRewardListener implements OnUserEarnedRewardListener {

    public final InputActivity activity;

    public InputRewardListener(InputActivity inputActivity) {

        this.activity = inputActivity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("--->AdMob", "The user earned the reward.");
        AdFlow.giveReward(activity, activity);
    }
}
