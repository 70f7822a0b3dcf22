// Stand-in for Google Mobile Ads' RewardItem (not served here): the reward handed to
// OnUserEarnedRewardListener when a rewarded ad has been watched. The app reads nothing from it.
package com.google.android.gms.ads.rewarded;

/**
 * Empty here, while the real RewardItem is an interface with getAmount and getType.
 */
public class RewardItem {
}
