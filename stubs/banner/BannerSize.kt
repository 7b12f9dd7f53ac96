// Stand-in for PremiumHelper's banner sizes (ad SDKs not served): shows no ad; only the adaptive size is used.
package banner

sealed class BannerSize {
    class Adaptive(val width: Int, val maxHeight: Int) : BannerSize()
}
