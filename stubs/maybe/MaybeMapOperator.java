// Stand-in for an RxJava Maybe operator named by TaskDispatcher (not served here).
package maybe;

public class MaybeMapOperator<T> extends reactive.OptionalStream {
    public MaybeMapOperator(Object source, Object mapper) {
    }
}
