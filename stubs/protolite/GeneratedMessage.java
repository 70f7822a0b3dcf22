// Stand-in for a protobuf-lite type named by TaskDispatcher (not served here).
package protolite;

public class GeneratedMessage {
    public static class Builder {
        public Object instance;

        public void copyOnWrite() {
        }

        /**
         * Returns null here; protobuf builders return the built message.
         */
        public Object build() {
            return null;
        }
    }
}
