// Stand-in for a Google Play services cloud-messaging rpc type named by TaskDispatcher (not served here).
package rpcmessaging;

public class MessengerRpc {
    public async.PendingTask sendRequest(android.os.Bundle request) {
        return null;
    }
}
