// Stand-in for an RxJava Maybe operator named by TaskDispatcher (not served here).
package maybe;

public class MaybeFilterSingle<T> {
    public MaybeFilterSingle(Object source, Object predicate) {
    }
}
