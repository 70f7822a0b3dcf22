// Stand-in for Google Mobile Ads' AdError (not served here): the error a full-screen callback receives
// when an ad cannot be shown. The stand-in ads always show, so none is made.
package com.google.android.gms.ads;

/**
 * Has no code, message or domain getters, unlike the SDK's AdError.
 */
public class AdError {
}
