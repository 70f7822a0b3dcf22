// Stand-in for a Google Mobile Ads legacy mediation type named by TaskDispatcher (not served here).
package mediationlegacy;

public interface MediationListener {
}
