// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (ad SDK not served).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** Code 3 of the SDK: the request was fine but no ad was returned. The stand-in never has an ad. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
