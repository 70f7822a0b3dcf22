// Stand-in for a Google Mobile Ads internal type named by TaskDispatcher (not served here).
package adshelper;

public interface EventSink {
    void reportEvent(String event);
}
