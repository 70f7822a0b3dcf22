// Stand-in for an RxJava reactive type named by TaskDispatcher (not served here).
package reactive;

public class OptionalStream {
    /**
     * Returns null here; RxJava's just gives a stream of the item.
     */
    public static OptionalStream just(Object item) {
        return null;
    }

    public OptionalStream switchIfEmpty(OptionalStream other) {
        return null;
    }
}
