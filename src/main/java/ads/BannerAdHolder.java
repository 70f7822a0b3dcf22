/*
 * Loads an ad into the given AdView as soon as the holder is constructed. The request depends on
 * the static AdConsent.consentStatus at that moment. The view is kept so its owner can later reach
 * it.
 */
package ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import consent.AdConsent;

/**
 * Holds the start screen's banner and requests its ad; the language switch destroys it before the
 * start screen is restarted.
 */
public class BannerAdHolder {
    public final AdView adView;

    public BannerAdHolder(AdView adView) {
        this.adView = adView;
        AdRequest.Builder builder = new AdRequest.Builder();
        // request non-personalized ads
        if (AdConsent.consentStatus == 2) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        // Loading starts in the constructor, so the consent status must already be known when the
        // holder is created.
        adView.loadAd(new AdRequest(builder));
    }
}
