// Stand-in for an RxJava Single operator named by TaskDispatcher (not served here).
package single;

public class SingleMapOperator<T> {
    public SingleMapOperator(Object source, Object mapper) {
    }
}
