// Stand-in for a synthetic library lambda class named by TaskDispatcher (not served here).
package lambdas;

public class LambdaCallback {
    public LambdaCallback(Object first, Object second) {
    }
}
