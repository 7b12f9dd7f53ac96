// Stand-in for the AdMob native-ad filler (Google Mobile Ads not served): shows no ad; there is never an ad to fill in.
package admob

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdPopulator {
    fun populate(ad: NativeAd, view: NativeAdView) {
        view.setNativeAd(ad)
    }
}
