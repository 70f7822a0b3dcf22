// Stand-in for Google Mobile Ads' AdRequest (not served here): the real-named face of r2.e_2.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest extends r2.e_2 {

    public AdRequest(Builder builder) {
        super(builder);
    }

    // Stand-in for AdRequest.Builder: the real-named face of r2.e_2.a_2.
    public static class Builder extends r2.e_2.a_2 {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            a(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
