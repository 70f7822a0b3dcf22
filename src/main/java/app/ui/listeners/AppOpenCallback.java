package app.ui.listeners;

import com.soltavo.brain_maths.AppOpenManager;

/**
 * Overrides the r2.i_2 callbacks and writes AppOpenManager state: the instance ad field and the
 * static isShowingAd flag.
 */
public class AppOpenCallback extends r2.i_2 {

    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        // Set null so that ad can be loaded again.
        appOpenManager.appOpenAd = null;
        // Clearing the flag before fetchAd leaves no window where a new ad is loading while
        // showing is still marked true.
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }


    @Override
    public void b(r2.a_2 adError) {
    }

    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }
}
