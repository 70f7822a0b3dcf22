// Stand-in for an RxJava Single operator named by TaskDispatcher (not served here).
package single;

public class SingleErrorResume<T> {
    public SingleErrorResume(Object source, Object resumeFunction) {
    }
}
