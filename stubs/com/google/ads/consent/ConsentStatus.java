// Stand-in for the Consent SDK's ConsentStatus (not served here).
package com.google.ads.consent;

/**
 * Lacks NON_PERSONALIZED, which the Consent SDK's enum also has.
 */
public enum ConsentStatus {
    UNKNOWN,
    PERSONALIZED
}
