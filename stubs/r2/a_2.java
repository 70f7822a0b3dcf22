// Stand-in for Google Mobile Ads' AdError (obfuscated r2.a_2; not served here): the error a
// full-screen callback receives when an ad cannot be shown. The stand-in ads always show, so none is made.
package r2;

public class a_2 {
}
