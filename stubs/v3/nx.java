// Stand-in for Google Mobile Ads' internal mediation adapter creator (obfuscated v3.nx; not served
// here). No mediation adapter runs here.
package v3;

public class nx {
}
