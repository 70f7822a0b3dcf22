// Stand-in for a Play Asset Delivery internal type named by TaskDispatcher (not served here).
package assets;

public class ChunkState {
    public boolean transferred;

    public ChunkState(boolean transferred) {
    }
}
