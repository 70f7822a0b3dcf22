// Stand-in for a gRPC type named by TaskDispatcher (not served here).
package rpc;

public class RpcDeadline {
    public static TimeSource SYSTEM_TICKER;

    public RpcDeadline(TimeSource source, long nanos, boolean fromNow) {
    }

    public static class TimeSource {
    }
}
