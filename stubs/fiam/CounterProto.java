// Stand-in for a Firebase In-App Messaging internal type named by TaskDispatcher (not served here).
package fiam;

public class CounterProto {
    public static protolite.GeneratedMessage.Builder newBuilder(CounterProto prototype) {
        return null;
    }

    public static void clearValue(CounterProto counter) {
    }

    public static void setValue(CounterProto counter, long value) {
    }

    public long getValue() {
        return 0;
    }
}
