// Stand-in for a Play Asset Delivery internal type named by TaskDispatcher (not served here).
package assetstatus;

public final class PackStatus {
    public static boolean isStale(int oldStatus, int newStatus) {
        return false;
    }

    public static boolean isTerminal(int status) {
        return false;
    }
}
