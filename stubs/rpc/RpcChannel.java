// Stand-in for a gRPC type named by TaskDispatcher (not served here).
package rpc;

public class RpcChannel {
    public RpcCall newCall(RpcMethod<?, ?> method, RpcOptions options) {
        return null;
    }
}
