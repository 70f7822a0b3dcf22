// Stand-in for Google Mobile Ads' internal AdRequest parcel factory (obfuscated v3.tk; not served
// here): the singleton a turns a request (v3.sn) into the parcel an ad loader (v3.ao) loads with,
// which is empty here.
package v3;

import android.content.Context;
import android.os.Bundle;

public class tk {

    public static final tk a = new tk();

    public Bundle a(Context context, sn request) {
        return new Bundle();
    }
}
