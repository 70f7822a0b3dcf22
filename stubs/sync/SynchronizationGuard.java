// Stand-in for a Firebase datatransport synchronization type named by TaskDispatcher (not served here).
package sync;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object loadSettings();
    }
}
