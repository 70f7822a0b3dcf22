// Stand-in for a Firebase Remote Config type named by TaskDispatcher (not served here).
package remote;

public class FetchTask {
}
