// Stand-in for a gRPC type named by TaskDispatcher (not served here).
package rpc;

public class RpcMethod<ReqT, RespT> {
    public enum CallType {
        UNARY
    }

    public RpcMethod(CallType type, String fullName, Object requestMarshaller, Object responseMarshaller,
            Object schemaDescriptor, boolean idempotent, boolean safe, boolean sampledToLocalTracing, Object extra) {
    }

    /**
     * Returns null here; gRPC joins the service and method names with a slash.
     */
    public static String fullName(String service, String method) {
        return null;
    }
}
