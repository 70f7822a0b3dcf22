// Stand-in for Google Mobile Ads' internal ad-client factory (obfuscated v3.hl; not served here). No
// remote client exists here: v3.gl builds the local loader builder itself.
package v3;

public class hl {
}
