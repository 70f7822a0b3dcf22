package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import com.soltavo.brain_maths.ui.QuizActivity;

import utils.AdFlow;

//  ->   This assigns rewards for the rewarded video
/* It calls the AdFlow class to perform the necessary updates */

public class QuizRewardListener implements OnUserEarnedRewardListener {

    /**
     * This is the activity that receives the reward.
     */
    public final QuizActivity activity;

    public QuizRewardListener(QuizActivity quizActivity) {
        activity = quizActivity;
    }

    // Called when a reward is earned.
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("--->AdMob", "The user earned the reward.");

        // The same activity fills both parameters of giveReward.
        AdFlow.giveReward(activity, activity);
    }
}
