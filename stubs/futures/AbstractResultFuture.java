// Stand-in for a gRPC/Guava future type named by TaskDispatcher (not served here).
package futures;

public class AbstractResultFuture {
    public boolean isDone() {
        return false;
    }
}
