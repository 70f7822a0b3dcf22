// Stand-in for a Google Mobile Ads mediation type named by TaskDispatcher (not served here).
package com.google.android.gms.ads.mediation.customevent;

/**
 * Empty here, while the real adapter implements the mediation adapter interfaces.
 */
public class CustomEventAdapter {
}
