// Stand-in for an RxJava Single operator named by TaskDispatcher (not served here).
package single;

public class SingleOfValue<T> {
    public SingleOfValue(Object value) {
    }
}
