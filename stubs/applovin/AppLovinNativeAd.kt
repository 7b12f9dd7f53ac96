// Stand-in for PremiumHelper's AppLovin native ad holder (AppLovin SDK not served): shows no ad; nothing ever creates one.
package applovin

import com.applovin.mediation.nativeAds.MaxNativeAdView

class AppLovinNativeAd(val adLoader: Loader, val ad: Any?) {
    class Loader {
        fun render(view: MaxNativeAdView, ad: Any?): Boolean = false
    }
}
