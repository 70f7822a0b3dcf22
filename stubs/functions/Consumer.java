// Stand-in for an RxJava functional interface named by TaskDispatcher (not served here).
package functions;

public interface Consumer {
    void recordImpression(Object value);
}
