// Stand-in for Google Mobile Ads' AdLoader (not served here): a is the request parcel factory, b the
// context, c the loader that loads the parcel.
package com.google.android.gms.ads;

import android.content.Context;

import v3.ao;
import v3.tk;

public class AdLoader {

    public final tk a;
    public final Context b;
    public final ao c;

    public AdLoader(Context context, ao loader, tk requestFactory) {
        b = context;
        c = loader;
        a = requestFactory;
    }
}
