// Stand-in for a Firebase In-App Messaging campaign type named by TaskDispatcher (not served here).
package campaigns;

public class CampaignContent {
    public boolean isTestCampaign() {
        return false;
    }
}
