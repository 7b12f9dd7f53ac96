// Stand-in for PremiumHelper's purchase state (billing is not rebuilt): nothing is ever bought, so b() answers
// unpaid. Only a test's own call to setPurchased may change that.
package com.zipoapps.premiumhelper;

public final class d_2 {
    private static boolean purchased = false;

    /** Whether the user holds an active purchase. */
    public static boolean b() {
        return purchased;
    }

    /** For tests only. */
    public static void setPurchased(boolean value) {
        purchased = value;
    }

    public static final class a_2 {
        /** The interstitial ad shown from a screen: hands on to the e_2 stand-in, which shows no ad. */
        public static void a(android.app.Activity activity) {
            e_2.a_2.a().showInterstitialAd(activity);
        }
    }
}
