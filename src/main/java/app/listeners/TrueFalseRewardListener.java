/*
 * Reacts to a completed rewarded ad on the true/false screen by logging it and handing the
 * activity to AdFlow.giveReward, which receives it as both of its arguments.
 */
package app.listeners;

import android.util.Log;

import utils.AdFlow;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import com.soltavo.brain_maths.ui.TrueFalseActivity;

public class TrueFalseRewardListener implements OnUserEarnedRewardListener{

    /**
     * Instantiates a new True false reward listener.
     *
     * @param trueFalseActivity the true false activity
     */
    public TrueFalseRewardListener(TrueFalseActivity trueFalseActivity) {

        this.activity=trueFalseActivity;
    }

    /**
     * Held so the reward can be granted to the screen that showed the ad.
     */
    public final TrueFalseActivity activity;

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("--->AdMob", "The user earned the reward.");
        AdFlow.giveReward(activity,activity);

    }
}
