// Stand-in for Google Mobile Ads' internal MediaContent implementation (obfuscated v3.yn; not served
// here): the media of the stand-in native ad, which has no video and no image.
package v3;

import android.os.RemoteException;

public class yn {

    /** The media content's remote side. */
    public final Remote a = new Remote();
    public final r2.r_2 videoController = new r2.r_2();

    /** getVideoController. */
    public r2.r_2 a() {
        return videoController;
    }

    // The media content's remote side.
    public static class Remote {

        /** hasVideoContent: there is no video. */
        public boolean k() throws RemoteException {
            return false;
        }

        /** The media's aspect ratio: 0 without media. */
        public float b() throws RemoteException {
            return 0f;
        }

        /** The video's duration: 0 without a video. */
        public float f() throws RemoteException {
            return 0f;
        }
    }
}
