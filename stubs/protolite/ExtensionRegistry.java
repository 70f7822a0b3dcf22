// Stand-in for a protobuf-lite type named by TaskDispatcher (not served here).
package protolite;

public class ExtensionRegistry {
}
