// Stand-in for a Firebase Remote Config type named by TaskDispatcher (not served here).
package fetch;

public class ConfigFetchHandler {
}
