// Stand-in for Google Mobile Ads' AdRequest (not served here). No ad is fetched here, so the request
// carries nothing.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {

        /** Extras for the given mediation adapter. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            // Drops the extras, which the SDK keeps.
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
