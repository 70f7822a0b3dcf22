// Stand-in for a gRPC type named by TaskDispatcher (not served here).
package rpc;

public class RpcCall {
    public void cancel(String message, Throwable cause) {
    }
}
