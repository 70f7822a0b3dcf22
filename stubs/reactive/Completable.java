// Stand-in for an RxJava reactive type that TaskDispatcher reaches through ProtoStorageClient.write(..) (not served here).
package reactive;

public class Completable {
    /**
     * Returns null here; RxJava returns a new Completable.
     */
    public Completable doOnComplete(Object action) {
        return null;
    }
}
