// Stand-in for Google Mobile Ads' RewardedAd (obfuscated g3.a_2; not served here): RewardedAd.load
// delivers it at once. Showing it reports shown, then the earned reward, then dismissed.
package g3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class a_2 extends RewardedAd {

    public r2.i_2 fullScreenContentCallback;

    @Override
    public void b(r2.i_2 callback) {
        fullScreenContentCallback = callback;
    }

    @Override
    public void show(Activity activity, r2.n_2 rewardListener) {
        c(activity, rewardListener);
    }

    /** show (obfuscated name): the ad opens, the user watches it to the end and closes it. */
    public void c(Activity activity, final r2.n_2 rewardListener) {
        final r2.i_2 callback = fullScreenContentCallback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.c();
                }
                if (rewardListener != null) {
                    rewardListener.a(new v3.vb0());
                }
                if (callback != null) {
                    callback.a();
                }
            }
        });
    }
}
