// Stand-in for a gRPC type named by TaskDispatcher (not served here).
package rpc;

public class RpcOptions {
    public RpcDeadline deadline;
    public Object executor;

    public RpcOptions(RpcOptions other) {
    }
}
