// Stand-in for a Google Play services exception type named by TaskDispatcher (not served here).
package playservices;

public class RepairableException extends Exception {
}
