// Stand-in for a Google Play services Tasks type named by TaskDispatcher (not served here).
package async;

public interface TaskListener {
}
