// Stand-in for Google Mobile Ads' LoadAdError (not served here): the error a load callback receives.
// The stand-in loads never fail, so none is made.
package com.google.android.gms.ads;

public class LoadAdError {

    private String message;

    public String getMessage() {
        // Always null here, since nothing sets the message.
        return message;
    }
}
