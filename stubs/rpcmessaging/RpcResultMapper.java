// Stand-in for a Google Play services cloud-messaging rpc type named by TaskDispatcher (not served here).
package rpcmessaging;

public enum RpcResultMapper {
    INSTANCE
}
