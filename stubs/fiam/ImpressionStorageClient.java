// Stand-in for a Firebase In-App Messaging internal type named by TaskDispatcher (not served here).
package fiam;

public class ImpressionStorageClient {
    public static campaignproto.CampaignImpressionList EMPTY_IMPRESSIONS;
    public ProtoStorageClient storage;

    public void cacheImpressions(campaignproto.CampaignImpressionList impressions) {
    }
}
