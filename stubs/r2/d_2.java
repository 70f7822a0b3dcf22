// Stand-in for Google Mobile Ads' AdLoader (obfuscated r2.d_2; not served here): a is the request
// parcel factory, b the context, c the loader that loads the parcel.
package r2;

import android.content.Context;

import v3.ao;
import v3.tk;

public class d_2 {

    public final tk a;
    public final Context b;
    public final ao c;

    public d_2(Context context, ao loader, tk requestFactory) {
        b = context;
        c = loader;
        a = requestFactory;
    }
}
