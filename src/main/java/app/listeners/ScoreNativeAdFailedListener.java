/*
 * Ad listener for the native ad slot on ScoreActivity. If the ad fails to load, it logs the
 * failure and sets the activity's templateView to GONE, so the empty slot takes no space in the
 * layout.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.soltavo.brain_maths.ui.ScoreActivity;

public class ScoreNativeAdFailedListener extends AdListener {

    public final ScoreActivity activity;

    public ScoreNativeAdFailedListener(ScoreActivity scoreActivity) {

        this.activity = scoreActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("--->NativeAd", "Native Ad Failed To Load");
        activity.templateView.setVisibility(View.GONE);
    }
}
