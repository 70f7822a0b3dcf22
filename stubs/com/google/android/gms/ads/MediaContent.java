// Stand-in for Google Mobile Ads' MediaContent (not served here): the media of the stand-in native ad,
// which has no video and no image.
package com.google.android.gms.ads;

import android.os.RemoteException;

public class MediaContent {
    /** The media content's remote side. */
    public final Remote a = new Remote();
    /**
     * The SDK's MediaContent is an interface. Here it is a class with fixed empty media.
     */
    public final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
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
