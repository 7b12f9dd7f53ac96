/*
 * Static hooks over the object that e_2.a_2.a() returns. Most public methods are aliases that
 * forward to one of two private calls: interstitial with the activity, or ignoreNextAppStart.
 * showInterstitial adds a type check, requestPermissions adds the ActivityCompat request, and the
 * three offer methods pass the activity and source to showPremiumOffering.
 */
package helpers;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.zipoapps.premiumhelper.e_2;

/**
 * Hooks the screens call around navigation: interstitial ads between screens, the app-open ad
 * skipped after handing over to another app, and the premium offer. All hand on to PremiumHelper.
 */
public final class ActivityHelper {

    /**
     * Not instantiable; every member is static.
     */
    private ActivityHelper() {
    }

    /** Interstitial between screens. */
    private static void interstitial(Activity activity) {
        e_2.a_2.a().showInterstitialAd(activity);
    }

    /** The next return to the app comes from another app: no app-open ad. */
    private static void ignoreNextAppStart() {
        e_2.a_2.a().ignoreNextAppStart();
    }

    public static void showInterstitial(Context context) {
        // A Context that is not an Activity, such as an application context, shows nothing,
        // because interstitial takes an Activity.
        if (context instanceof Activity) {
            interstitial((Activity) context);
        }
    }

    /**
     * This hook and the next fourteen, down to prepare, each only call interstitial with the
     * activity, so they all behave alike whatever their names say.
     */
    public static void afterActivityResult(Activity activity) {
        interstitial(activity);
    }

    public static void afterReturn(Activity activity) {
        interstitial(activity);
    }

    public static void applyTransition(Activity activity) {
        interstitial(activity);
    }

    public static void beforeActivityStart(Activity activity) {
        interstitial(activity);
    }

    public static void beforeLaunch(Activity activity) {
        interstitial(activity);
    }

    public static void beforeNavigation(Activity activity) {
        interstitial(activity);
    }

    public static void beforeScreenChange(Activity activity) {
        interstitial(activity);
    }

    public static void beforeStartActivity(Activity activity) {
        interstitial(activity);
    }

    public static void closeActivityWithTransition(Activity activity) {
        interstitial(activity);
    }

    public static void handleActivityClose(Activity activity) {
        interstitial(activity);
    }

    public static void handleDialogAction(Activity activity) {
        interstitial(activity);
    }

    public static void handleRequestResult(Activity activity) {
        interstitial(activity);
    }

    public static void onExternalResult(Activity activity) {
        interstitial(activity);
    }

    public static void onOpenActivity(Activity activity) {
        interstitial(activity);
    }

    public static void prepare(Activity activity) {
        interstitial(activity);
    }

    /**
     * This hook and the next eight no-argument hooks, flush and logShare included, each only call
     * ignoreNextAppStart.
     */
    public static void beforeExternalActivity() {
        ignoreNextAppStart();
    }

    public static void beforeExternalActivityStart() {
        ignoreNextAppStart();
    }

    public static void beforeExternalApp() {
        ignoreNextAppStart();
    }

    public static void beforeExternalIntent() {
        ignoreNextAppStart();
    }

    public static void flush() {
        ignoreNextAppStart();
    }

    public static void logShare() {
        ignoreNextAppStart();
    }

    public static void onActivityLaunch() {
        ignoreNextAppStart();
    }

    public static void onExternalAction() {
        ignoreNextAppStart();
    }

    public static void prepareExternalLaunch() {
        ignoreNextAppStart();
    }

    /** Asks for permissions; the system dialog is not another app's screen. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ignoreNextAppStart();
        // The answer arrives in the activity's onRequestPermissionsResult, tagged with
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** The premium offer for a locked feature; source names the feature. */
    public static void showPremiumOffer(Activity activity, String source) {
        e_2.a_2.a().showPremiumOffering(activity, source);
    }

    /**
     * This method and openPremiumFeature are aliases of showPremiumOffer and take the same
     * arguments.
     */
    public static void showPremiumOffering(Activity activity, String source) {
        showPremiumOffer(activity, source);
    }

    public static void openPremiumFeature(Activity activity, String source) {
        showPremiumOffer(activity, source);
    }
}
