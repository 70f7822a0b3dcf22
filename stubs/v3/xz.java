// Stand-in for Google Mobile Ads' internal NativeAd implementation (obfuscated v3.xz; not served here):
// the native ad the stand-in loader delivers. It has no text, image or video.
package v3;

import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public class xz extends NativeAd {

    /** The ad's remote side. */
    public final Remote a = new Remote();
    public final MediaContent mediaContent = new MediaContent();

    @Override
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** No text: null. */
    @Override
    public String getHeadline() {
        return null;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    // The ad's remote side: o() destroys the ad, which holds nothing here.
    public static class Remote {

        public void o() throws RemoteException {
        }
    }
}
