/*
 * Loads and shows a full-screen app-open ad from the Google Mobile Ads SDK when the app process
 * comes back to the foreground. The class registers itself for activity callbacks, which keep a
 * reference to the latest started or resumed activity. It also registers for process lifecycle
 * events, so that ON_START calls showAdIfAvailable. At most one loaded ad is held in appOpenAd;
 * when that ad is dismissed or fails to show, it is cleared and fetchAd loads the next one. Both
 * entry points return early when the stored ads-free preference is set.
 */
package com.selredex.camscanner.docreader.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.SplashActivity;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  private static final String LOG_TAG = "AppOpenManager";
  /**
   * Holds the loaded ad. A non-null value means an ad is ready; the field is cleared after a
   * dismissal or a failure to show.
   */
  private AppOpenAd appOpenAd = null;
  /**
   * This flag is static, so every instance shares it. Only showAdIfAvailable checks it before
   * starting another load; fetchAd itself does not check it.
   */
  private static boolean isLoadingAd = false;
  private final Application myApplication;
  private Activity currentActivity;
  UtilsSetting utilsSetting;


  /**
   * Constructor.
   */
  public AppOpenManager(Application myApplication) {
    this.myApplication = myApplication;
    this.myApplication.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    // utilsSetting must be assigned before fetchAd runs, because fetchAd reads it first.
    utilsSetting = new UtilsSetting(myApplication);

    fetchAd();
  }

  public void fetchAd() {
    if (utilsSetting.getAdsPurchase()) {
      return;
    }
    // Have unused ad, no need to fetch another.
    if (isAdAvailable()) {
      return;
    }

    // The flag is set before the request and reset in both load callbacks, so it is true only
    // while a load is in flight.
    isLoadingAd = true;
    loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
      @Override
      public void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        AppOpenManager.this.appOpenAd = ad;
        isLoadingAd = false;
      }

      @Override
      public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        isLoadingAd = false;
      }
    };
    AdRequest request = getAdRequest();
    AppOpenAd.load(
            myApplication, myApplication.getResources().getString(R.string.app_open_id_admob), request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }

  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  /** Shows the ad if one is loaded, otherwise starts loading one. */
  public void showAdIfAvailable() {
    if (utilsSetting.getAdsPurchase()) {
      return;
    }
    if (isAdAvailable()) {
      Log.d(LOG_TAG, "Will show ad.");
      FullScreenContentCallback fullScreenContentCallback =
              new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                  AppOpenManager.this.appOpenAd = null;

                  fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                  Log.d(LOG_TAG, adError.getMessage());
                  // The held ad could not be shown, so drop it and load a fresh one.
                  AppOpenManager.this.appOpenAd = null;

                  fetchAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
              };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      // If either guard fails, the ad stays held with its callback attached and is ready for the
      // next ON_START.
      if (currentActivity != null) {
        // The ad is shown only when the shared AdMobAds instance has a non-null mInterstitialAd
        // and SplashActivity.active is false.
        if (Utils.getAdmobInstance(currentActivity).mInterstitialAd != null&&!SplashActivity.active) {
            appOpenAd.show(currentActivity);
        }
      }

    } else {
      // This check avoids sending a second request while one is still loading.
      if (!isLoadingAd) {
        Log.d(LOG_TAG, "Can not show ad.");
        fetchAd();
      }
    }
  }

  /** Creates and returns ad request. */
  private AdRequest getAdRequest() {
    return new AdRequest.Builder().build();
  }

  /** Utility method that checks if ad exists and can be shown. */
  public boolean isAdAvailable() {
    return appOpenAd != null;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    // The reference is cleared whichever activity was destroyed, so no ad can show until another
    // activity starts or resumes.
    currentActivity = null;
  }

  /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    // The process-level ON_START fires when an activity starts after all activities were stopped,
    // not on every switch between activities.
    showAdIfAvailable();
    Log.d(LOG_TAG, "onStart");
  }

}
