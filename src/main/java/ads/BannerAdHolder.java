package ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import consent.AdConsent;

import r2.e_2;

/**
 * Holds the start screen's banner in field a and requests its ad; the language switch destroys it
 * with a.b() before the start screen is restarted.
 */
public class BannerAdHolder {
    public final AdView a;

    public BannerAdHolder(AdView adView) {
        this.a = adView;
        e_2.a_2 builder = new e_2.a_2();
        // request non-personalized ads
        if (AdConsent.consentStatus == 2) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.a(AdMobAdapter.class, extras);
        }
        a.a(new e_2(builder));
    }
}
