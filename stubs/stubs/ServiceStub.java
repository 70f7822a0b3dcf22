// Stand-in for a gRPC stub type named by TaskDispatcher (not served here).
package stubs;

public class ServiceStub {
    public rpc.RpcChannel channel;
    public rpc.RpcOptions callOptions;
}
