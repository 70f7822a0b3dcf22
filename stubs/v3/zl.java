// Stand-in for Google Mobile Ads' internal IAdLoaderBuilder (obfuscated v3.zl; not served here): the
// native ad loader builder; nothing here is remote, but the methods keep the remote interface's
// RemoteException.
package v3;

import android.os.RemoteException;

public class zl extends bo {

    /** forNativeAd: the listener that gets the loaded native ad. */
    public void s1(zz listener) throws RemoteException {
        nativeAdLoadedListener = listener;
    }

    /** withAdListener: the stand-in loads never fail, so the listener is not kept. */
    public void w1(mk listener) throws RemoteException {
    }

    /** withNativeAdOptions: the options change nothing for the stand-in ad. */
    public void v2(dr options) throws RemoteException {
    }

    /** build: the ad loader. */
    public ao b() throws RemoteException {
        return new ao(this);
    }
}
