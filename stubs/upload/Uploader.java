// Stand-in for a Firebase datatransport scheduling type named by TaskDispatcher (not served here).
package upload;

public class Uploader {
    public persistence.EventStore eventStore;
}
