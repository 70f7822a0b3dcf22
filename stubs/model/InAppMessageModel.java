// Stand-in for a Firebase In-App Messaging model type named by TaskDispatcher (not served here).
package model;

public class InAppMessageModel {
    public CampaignMetadata campaignMetadata;
}
