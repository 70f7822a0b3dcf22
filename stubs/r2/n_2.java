// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (obfuscated r2.n_2; not served here).
package r2;

import v3.vb0;

public interface n_2 {

    /** The user earned the reward of a rewarded ad. */
    void a(vb0 rewardItem);
}
