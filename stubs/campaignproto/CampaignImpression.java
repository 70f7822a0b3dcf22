// Stand-in for a Firebase In-App Messaging campaign proto type named by TaskDispatcher (not served here).
package campaignproto;

public class CampaignImpression {
}
