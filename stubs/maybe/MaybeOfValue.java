// Stand-in for an RxJava Maybe operator named by TaskDispatcher (not served here).
package maybe;

public class MaybeOfValue<T> extends reactive.OptionalStream {
    public MaybeOfValue(Object value) {
    }
}
