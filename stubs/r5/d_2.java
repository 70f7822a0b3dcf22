// Stand-in for Play Core's in-app update component holder (obfuscated r5.d_2; not served here): a caches
// the component that AppUpdateManagerFactory.create builds once.
package r5;

public class d_2 {

    public static s5.b1_2 a;
}
