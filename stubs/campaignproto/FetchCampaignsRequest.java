// Stand-in for a Firebase In-App Messaging campaign proto type named by TaskDispatcher (not served here).
package campaignproto;

public class FetchCampaignsRequest {
    public static protolite.GeneratedMessage.Builder newBuilder() {
        return null;
    }

    public static FetchCampaignsRequest getDefaultInstance() {
        return null;
    }

    public static void setProjectNumber(FetchCampaignsRequest request, String projectNumber) {
    }

    public static void addAllAlreadySeenCampaigns(FetchCampaignsRequest request, Iterable<CampaignImpression> impressions) {
    }

    public static void setClientSignals(FetchCampaignsRequest request, signals.ClientSignals clientSignals) {
    }

    public static void setRequestingClientApp(FetchCampaignsRequest request, ClientAppInfo appInfo) {
    }
}
