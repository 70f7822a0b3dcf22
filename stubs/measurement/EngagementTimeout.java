// Stand-in for a Google Play services measurement internal type named by TaskDispatcher (not served here).
package measurement;

public class EngagementTimeout implements Runnable {
    @Override
    public void run() {
    }
}
