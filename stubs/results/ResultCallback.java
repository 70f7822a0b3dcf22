// Stand-in for a Google Play services API result type named by TaskDispatcher (not served here).
package results;

public interface ResultCallback {
}
