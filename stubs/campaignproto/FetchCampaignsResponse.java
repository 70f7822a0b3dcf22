// Stand-in for a Firebase In-App Messaging campaign proto type named by TaskDispatcher (not served here).
package campaignproto;

public class FetchCampaignsResponse {
    public static FetchCampaignsResponse getDefaultInstance() {
        return null;
    }

    public static void setExpirationEpochTimestampMillis(FetchCampaignsResponse response, long millis) {
    }

    public long getExpirationEpochTimestampMillis() {
        return 0;
    }

    public protolite.GeneratedMessage.Builder toBuilder() {
        return null;
    }

    public static class Builder extends protolite.GeneratedMessage.Builder {
    }
}
