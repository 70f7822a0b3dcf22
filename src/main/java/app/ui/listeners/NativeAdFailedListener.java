/*
 * Hides Start_Activity's native ad template when an ad fails to load, after logging the failure;
 * no reload is requested here.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.soltavo.brain_maths.Start_Activity;

public class NativeAdFailedListener extends AdListener {

    public final Start_Activity activity;

    public NativeAdFailedListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.d("--->NativeAd", "Native Ad Failed To Load");
        // GONE also frees the layout space the template took.
        activity.nativeAdTemplate.setVisibility(View.GONE);
    }
}
