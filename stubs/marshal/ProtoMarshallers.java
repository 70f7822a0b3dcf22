// Stand-in for a gRPC protobuf-lite marshaller type named by TaskDispatcher (not served here).
package marshal;

public final class ProtoMarshallers {
    public static protolite.ExtensionRegistry extensionRegistry;

    public static class MessageMarshaller<T> {
        public MessageMarshaller(T defaultInstance) {
        }
    }
}
