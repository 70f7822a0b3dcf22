// Stand-in for Google Mobile Ads' AdMobAdapter (not served here): only its class literal is used, as
// the key of the "npa" extras bundle in an ad request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
