// Stand-in for a Google Play services security-provider type named by TaskDispatcher (not served here).
package security;

public final class SecurityProviderInstaller {
    /**
     * Does nothing and never throws here, unlike Play services, which installs the provider.
     */
    public static void installIfNeeded(android.content.Context context)
            throws playservices.RepairableException, playservices.ServicesUnavailableException {
    }
}
