// Stand-in for Google Mobile Ads' VideoController (obfuscated r2.r_2; not served here). No video plays
// here, so the callbacks are never called and not kept.
package r2;

public class r_2 {

    /** setVideoLifecycleCallbacks. */
    public void a(a_2 callbacks) {
    }

    // Stand-in for VideoController.VideoLifecycleCallbacks (obfuscated r2.r_2.a_2). Like the real
    // class, every method is a concrete no-op.
    public abstract static class a_2 {

        /** onVideoEnd. */
        public void a() {
        }

        /** onVideoMute. */
        public void b(boolean isMuted) {
        }

        /** onVideoPause. */
        public void c() {
        }

        /** onVideoPlay. */
        public void d() {
        }

        /** onVideoStart. */
        public void e() {
        }
    }
}
