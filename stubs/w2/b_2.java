// Stand-in for Google Mobile Ads' InitializationStatus (obfuscated w2.b_2; not served here): the
// status handed to w2.c_2 when initialisation completes. No adapter is started here, so it is empty.
package w2;

public class b_2 {
}
