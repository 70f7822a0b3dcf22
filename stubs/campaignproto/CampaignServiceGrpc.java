// Stand-in for a Firebase In-App Messaging campaign proto type named by TaskDispatcher (not served here).
package campaignproto;

public final class CampaignServiceGrpc {
    public static rpc.RpcMethod<FetchCampaignsRequest, FetchCampaignsResponse> fetchMethod;
}
