/*
 * Callback of the consent information update. It writes only the static AdConsent.consentStatus,
 * which ScoreActivity.loadRewardedAd reads when it builds an ad request.
 */
package consent;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

/**
 * Stores the answer of the consent information update in AdConsent.consentStatus. Only an
 * explicit personalised consent allows personalised ads; an unknown status or a failed update
 * means non-personalised ads.
 */
public class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public ConsentUpdateListener(AdConsent adConsent) {
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus status) {
        // For example, NON_PERSONALIZED and UNKNOWN both become 2. Only PERSONALIZED gives 1.
        AdConsent.consentStatus = status == ConsentStatus.PERSONALIZED ? 1 : 2;
        Log.d("ConsentInformation", "status " + status + " -> " + AdConsent.consentStatus);
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        // A failure falls back to the non-personalised value, so requests built afterwards carry
        // npa = 1.
        AdConsent.consentStatus = 2;
        Log.d("ConsentInformation", "update failed: " + reason);
    }
}
