// Stand-in for a Google Mobile Ads internal type named by TaskDispatcher (not served here).
package adsruntime;

public class AdsServices {
    public static final AdsServices INSTANCE = new AdsServices();
    public adsutil.AdUtils utils;
}
