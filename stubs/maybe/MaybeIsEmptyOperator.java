// Stand-in for an RxJava Maybe operator named by TaskDispatcher (not served here).
package maybe;

public class MaybeIsEmptyOperator<T> {
    public MaybeIsEmptyOperator(Object source) {
    }
}
