// Stand-in for a Play Asset Delivery internal type named by TaskDispatcher (not served here).
package assets;

import java.util.List;

public class PackState {
    public String packName;
    public int status;
    public List<SliceState> slices;

    public PackState(String packName, long packVersion, int status, long totalBytes, List<SliceState> slices,
            String versionTag) {
    }
}
