/*
 * Keeps the consent setup in an instance and the consent status in a static field. Ad code can
 * therefore read the status without holding the instance.
 */
package consent;

import android.content.Context;

import com.google.ads.consent.ConsentInformation;

/**
 * The app's ad-consent state: the publisher ids and privacy policy used for the consent request,
 * and the status every ad request reads.
 */
public class AdConsent {
    /**
     * The shared instance. This class itself never assigns it.
     */
    public static AdConsent instance;
    /**
     * 1 personalised ads allowed, 2 non-personalised ads only (the request gets "npa" = "1"),
     * 0 before the consent information arrived.
     */
    public static int consentStatus;

    public final ConsentInformation consentInformation;
    public String privacyPolicyUrl;
    public String[] publisherIds;

    public AdConsent(Context context) {
        // ConsentInformation.getInstance returns the consent SDK's object used for the consent
        // information request.
        this.consentInformation = ConsentInformation.getInstance(context);
    }
}
