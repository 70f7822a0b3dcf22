// Stand-in for a Firebase In-App Messaging internal type that TaskDispatcher reaches through ImpressionStorageClient.storage (not served here).
package fiam;

public class ProtoStorageClient {
    public reactive.Completable write(Object message) {
        return null;
    }
}
