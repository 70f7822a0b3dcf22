// Stand-in for a Google Play services Gservices type named by TaskDispatcher (not served here).
package app.tasks;

public interface FlagReader {
    Object readGservicesFlag(String name);
}
