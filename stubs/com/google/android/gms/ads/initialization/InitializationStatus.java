// Stand-in for Google Mobile Ads' InitializationStatus (not served here): handed to the listener when
// initialisation completes. No adapter is started here, so it is empty.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
