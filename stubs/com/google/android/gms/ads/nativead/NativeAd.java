// Stand-in for Google Mobile Ads' NativeAd (SDK not served): shows no ad; nothing ever creates one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
