// Stand-in for an RxJava functional interface named by TaskDispatcher (not served here).
package functions;

public interface Action {
    void run();
}
