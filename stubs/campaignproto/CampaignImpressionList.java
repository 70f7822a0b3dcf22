// Stand-in for a Firebase In-App Messaging campaign proto type named by TaskDispatcher (not served here).
package campaignproto;

public class CampaignImpressionList {
    public static protolite.GeneratedMessage.Builder newBuilder(CampaignImpressionList prototype) {
        return null;
    }

    public static void addAlreadySeenCampaigns(CampaignImpressionList list, CampaignImpression impression) {
    }

    public java.util.List<CampaignImpression> getAlreadySeenCampaignsList() {
        return null;
    }
}
