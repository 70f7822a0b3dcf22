// Stand-in for Google Mobile Ads' VideoOptions (not served here). The stand-in ad has no video, so the
// options are not kept.
package com.google.android.gms.ads;

public final class VideoOptions {

    public VideoOptions(Builder builder) {
    }

    /**
     * Has no build(), unlike the SDK's builder.
     */
    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }
    }
}
