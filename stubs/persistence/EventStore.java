// Stand-in for a Firebase datatransport persistence type named by TaskDispatcher (not served here).
package persistence;

import android.database.sqlite.SQLiteDatabase;

public class EventStore {
    public static encoding.Encoding DEFAULT_ENCODING;

    public interface Function {
        Object process(Object object);
    }

    public Long getTransportContextId(SQLiteDatabase database, transport.TransportContext context) {
        return null;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public Object loadBatch(transport.TransportContext context) {
        return null;
    }
}
