// Stand-in for Google Mobile Ads' RewardItem implementation (obfuscated v3.vb0; not served here): the
// reward handed to r2.n_2 when a rewarded ad has been watched. The app reads nothing from it.
package v3;

public class vb0 {
}
