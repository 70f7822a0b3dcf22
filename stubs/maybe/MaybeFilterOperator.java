// Stand-in for an RxJava Maybe operator named by TaskDispatcher (not served here).
package maybe;

public class MaybeFilterOperator<T> {
    public MaybeFilterOperator(Object source, Object predicate) {
    }
}
