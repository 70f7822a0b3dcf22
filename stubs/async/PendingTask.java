// Stand-in for a Google Play services Tasks type named by TaskDispatcher (not served here).
package async;

public class PendingTask {
    public boolean isSuccessful() {
        return false;
    }

    public Object getResult() {
        return null;
    }

    public PendingTask continueWithTask(java.util.concurrent.Executor executor, Object continuation) {
        return null;
    }

    public void addListener(Object listener) {
    }
}
