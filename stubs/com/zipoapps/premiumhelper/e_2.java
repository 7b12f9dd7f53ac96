// Stand-in for the PremiumHelper library (private, not served): the helper instance under its shortened name,
// with the parts the app reads: h = preferences, i = configuration, j = analytics.
package com.zipoapps.premiumhelper;

import android.app.Application;

import com.selredex.camscanner.docreader.MyApplication;

import com.zipoapps.premiumhelper.configuration.Configuration;
import com.zipoapps.premiumhelper.configuration.PremiumHelperConfiguration;

import app.ads2.AdManager;
import app.minenor.MineNor;
import app.minenor.MineNorActivityCallbacks;

public final class e_2 {
    public static final a_2 C = new a_2();
    private static e_2 instance;

    public final Preferences h;
    public final Configuration i;
    public final Analytics j;
    public final com.zipoapps.premiumhelper.ui.rate.RateHelper o = new com.zipoapps.premiumhelper.ui.rate.RateHelper();

    /** Whether a premium offer can be shown: the stand-in's offer is always there. */
    public boolean h() {
        return true;
    }

    /** Shows the premium offer for the named source; the stand-in's offer never grants premium. */
    public void showPremiumOffering(android.app.Activity activity, String source) {
        com.zipoapps.premiumhelper.ui.premium.PremiumOfferDialog.show(activity, source);
    }

    /** Interstitial ad before/after a screen change: the stand-in shows no ad. */
    public void showInterstitialAd(android.app.Activity activity) {
    }

    /** Whether the next return to the app should skip the app-open ad. */
    public boolean ignoreNextAppStart;

    /** Called before the app hands over to another app (share, picker, browser). */
    public void ignoreNextAppStart() {
        ignoreNextAppStart = true;
    }

    private e_2(Application application, PremiumHelperConfiguration appConfig) {
        this.h = new Preferences(application);
        this.i = new Configuration(appConfig);
        this.j = new Analytics();
    }

    public static final class a_2 {
        /** The instance set up by the application. */
        public static e_2 a() {
            if (instance == null) {
                throw new IllegalStateException("PremiumHelper is not initialized");
            }
            return instance;
        }

        /** Set up once from Application.onCreate, with the exit ad of the main screen (MineNor) on activity resumes. */
        public static e_2 b(Application application, PremiumHelperConfiguration appConfig) {
            instance = new e_2(application, appConfig);
            MineNor exitAd = new MineNor(new AdManager(), (MyApplication) application);
            exitAd.setLifecycleCallbacks(new MineNorActivityCallbacks(exitAd));
            application.registerActivityLifecycleCallbacks(exitAd.getLifecycleCallbacks());
            return instance;
        }
    }
}
