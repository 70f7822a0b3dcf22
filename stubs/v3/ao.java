// Stand-in for Google Mobile Ads' internal IAdLoader (obfuscated v3.ao; not served here): loading needs
// no network here, so o0 delivers a native ad with no text, image or video to the builder's native ad
// listener at once (posted on the main thread, so the caller's code after the load runs first).
package v3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class ao {

    public final bo builder;

    public ao(bo builder) {
        this.builder = builder;
    }

    /** loadAd: the request is the parcel made by v3.tk. */
    public void o0(Bundle request) throws RemoteException {
        final zz listener = builder.nativeAdLoadedListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a.onNativeAdLoaded(new xz());
            }
        });
    }
}
