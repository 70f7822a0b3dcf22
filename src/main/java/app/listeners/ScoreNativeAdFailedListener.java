package app.listeners;

import android.util.Log;
import android.view.View;

import com.soltavo.brain_maths.ui.ScoreActivity;

import r2.b_2;
import r2.j_2;

public class ScoreNativeAdFailedListener extends b_2 {

    public final ScoreActivity activity;

    public ScoreNativeAdFailedListener(ScoreActivity scoreActivity) {

        this.activity = scoreActivity;
    }

    @Override
    public void c(j_2 loadAdError) {
        Log.d("--->NativeAd", "Native Ad Failed To Load");
        // GONE rather than INVISIBLE, so the template also gives up its space in the layout.
        activity.templateView.setVisibility(View.GONE);
    }
}
