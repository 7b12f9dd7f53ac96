package hooks;

import android.app.Activity;

/**
 * Navigation steps that go through the premium helper: the premium offer for a named source, the
 * step before another screen opens, and the step before leaving the app for another app.
 */
public final class NavigationHooks {
    private NavigationHooks() {
    }

    /** Shows the premium helper's premium offer, naming the screen it was opened from. */
    public static void openForSource(Activity activity, String source) {
        com.zipoapps.premiumhelper.e_2.a_2.a().showPremiumOffering(activity, source);
    }

    /**
     * Runs before another app is launched. The premium helper would hold back its app-open ad for the
     * return; its stand-in shows no ads, so there is nothing to hold back.
     */
    public static void beforeExternalLaunch() {
    }

    /** Runs before another screen of the app opens: the interstitial between screens. */
    public static void beforeNavigation(Activity activity) {
        helpers.ActivityHelper.beforeNavigation(activity);
    }

    /** Runs before a screen closes itself; the premium helper's stand-in shows no ad there. */
    public static void beforeFinish(Activity activity) {
    }
}
