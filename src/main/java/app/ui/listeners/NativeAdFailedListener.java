package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.soltavo.brain_maths.Start_Activity;

public class NativeAdFailedListener extends r2.b_2 {

    public final Start_Activity activity;

    public NativeAdFailedListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void c(r2.j_2 adError) {
        Log.d("--->NativeAd", "Native Ad Failed To Load");
        // GONE rather than INVISIBLE, so the empty template takes no layout space.
        activity.nativeAdTemplate.setVisibility(View.GONE);
    }
}
