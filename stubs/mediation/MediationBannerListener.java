// Stand-in for a Google Mobile Ads mediation type named by TaskDispatcher (not served here).
package mediation;

public interface MediationBannerListener {
}
