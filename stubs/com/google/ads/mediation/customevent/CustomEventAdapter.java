// Stand-in for a Google Mobile Ads legacy mediation type named by TaskDispatcher (not served here).
package com.google.ads.mediation.customevent;

public class CustomEventAdapter {
}
