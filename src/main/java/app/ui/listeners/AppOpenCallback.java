package app.ui.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.soltavo.brain_maths.AppOpenManager;

/**
 * Overrides the FullScreenContentCallback callbacks and writes AppOpenManager state: the instance ad field and the
 * static isShowingAd flag.
 */
public class AppOpenCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Set null so that ad can be loaded again.
        appOpenManager.appOpenAd = null;
        // Clearing the flag before fetchAd leaves no window where a new ad is loading while
        // showing is still marked true.
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
