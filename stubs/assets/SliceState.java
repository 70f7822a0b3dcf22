// Stand-in for a Play Asset Delivery internal type named by TaskDispatcher (not served here).
package assets;

import java.util.List;

public class SliceState {
    public String sliceId;
    public List<ChunkState> chunks;

    public SliceState(String sliceId, String uncompressedHash, long uncompressedSize, List<ChunkState> chunks,
            int compressionFormat, int patchFormat) {
    }
}
