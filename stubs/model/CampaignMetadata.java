// Stand-in for a Firebase In-App Messaging model type that TaskDispatcher reaches through InAppMessageModel.campaignMetadata (not served here).
package model;

public class CampaignMetadata {
    public boolean isTestMessage;
}
