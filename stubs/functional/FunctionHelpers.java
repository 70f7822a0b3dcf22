// Stand-in for an RxJava internal helper named by TaskDispatcher (not served here).
package functional;

public final class FunctionHelpers {
    public static class ConstantFunction<T> {
        public ConstantFunction(Object value) {
        }
    }
}
