// Stand-in for Google Mobile Ads' VideoController (not served here). No video plays here, so the
// callbacks are never called and not kept.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's play, pause and mute methods.
 */
public class VideoController {

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    // Like the real class, every method is a concrete no-op.
    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean isMuted) {
        }

        public void onVideoPause() {
        }

        public void onVideoPlay() {
        }

        public void onVideoStart() {
        }
    }
}
