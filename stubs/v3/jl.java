// Stand-in for Google Mobile Ads' internal client-API holder (obfuscated v3.jl; not served here): the
// singleton f whose b is the factory that native ad loaders are built with.
package v3;

public class jl {

    public static final jl f = new jl();

    public final hl b = new hl();
}
