/*
 * Routes Start_Activity's home buttons by the action code given at construction: 0 opens
 * MainActivity, 1 settings, 2 share and 3 the rating dialog. Any other code opens the navigation
 * drawer from the start edge.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.soltavo.brain_maths.Start_Activity;
import com.soltavo.brain_maths.ui.ActivitySetting;
import com.soltavo.brain_maths.ui.MainActivity;

import java.util.Objects;

public final class StartClickListener implements View.OnClickListener{

    public final int action;
    public final Start_Activity activity;
    public StartClickListener(Start_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Objects.requireNonNull(activity);
                // The MainActivity intent is kept in pendingIntent before the interstitial is
                // shown; with no ad loaded, the same intent is started at once.
                activity.pendingIntent = new Intent(activity, MainActivity.class);
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    activity.startActivity(activity.pendingIntent);
                }
                return;
            case 1:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, ActivitySetting.class));
                return;
            case 2:
                Objects.requireNonNull(activity);
                utils.AppUtils.shareApp(activity);
                return;
            case 3:
                Objects.requireNonNull(activity);
                Start_Activity.showRatingDialog(activity);
                return;
            default:
                // Gravity.START opens the drawer from the left in left-to-right layouts and from
                // the right in right-to-left ones.
                activity.drawerLayout.openDrawer(Gravity.START);
        }
    }


}
