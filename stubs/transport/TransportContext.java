// Stand-in for a Firebase datatransport type named by TaskDispatcher (not served here).
package transport;

public class TransportContext {
}
