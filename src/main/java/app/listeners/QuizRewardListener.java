package app.listeners;

import android.util.Log;

import com.soltavo.brain_maths.ui.QuizActivity;

import utils.AdFlow;
import v3.vb0;

//  ->   This assigns rewards for the rewarded video
/* It calls the AdFlow class to perform the necessary updates */

public class QuizRewardListener implements r2.n_2 {

    /**
     * This is the activity that receives the reward.
     */
    public final QuizActivity activity;

    public QuizRewardListener(QuizActivity quizActivity) {
        activity = quizActivity;
    }

    // Called when a reward is earned.
    @Override
    public void a(vb0 rewardItem) {
        Log.d("--->AdMob", "The user earned the reward.");

        // The same activity fills both parameters of giveReward.
        AdFlow.giveReward(activity, activity);
    }
}
