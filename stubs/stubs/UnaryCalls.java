// Stand-in for a gRPC stub type named by TaskDispatcher (not served here).
package stubs;

public final class UnaryCalls {
    public static java.util.logging.Logger logger;

    /**
     * Starts no call and returns null here, unlike gRPC's ClientCalls.
     */
    public static futures.ResultFuture futureUnaryCall(rpc.RpcCall call, Object request) {
        return null;
    }

    public static Object getUnchecked(futures.ResultFuture future) {
        return null;
    }

    public static void cancelThrow(rpc.RpcCall call, Throwable cause) {
    }

    public static class DirectQueueExecutor {
        public void waitAndDrain() throws InterruptedException {
        }
    }
}
