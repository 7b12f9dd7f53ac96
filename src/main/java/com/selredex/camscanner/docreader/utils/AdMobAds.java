package com.selredex.camscanner.docreader.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selredex.camscanner.docreader.R;

/**
 * Loads and shows the AdMob banner and interstitial ads of the screens. Nothing is loaded or shown
 * once ad removal has been bought.
 */
public class AdMobAds {

    private final Activity activity;
    private final UtilsSetting utilsSetting;
    public InterstitialAd mInterstitialAd;

    private AdMobAds(Activity activity) {
        this.activity = activity;
        this.utilsSetting = new UtilsSetting(activity);
    }

    public static AdMobAds getInstance(Activity activity) {
        return new AdMobAds(activity);
    }

    public void loadBannerAd(AdView adView, AdsCallBack adsCallBack) {
        if (utilsSetting.getAdsPurchase()) {
            adsCallBack.onAdFailedToLoad(0);
            return;
        }
        adView.setAdUnitId(activity.getString(R.string.banner_id_admob));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adsCallBack.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adsCallBack.onAdFailedToLoad(loadAdError.getCode());
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterAd() {
        if (utilsSetting.getAdsPurchase() || mInterstitialAd != null) {
            return;
        }
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_id_admob),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Shows the loaded interstitial and tells the callback when it closes; without a loaded ad the
     * callback is told at once and the next ad is loaded.
     */
    public void showInterstitial(InterCallBack interCallBack) {
        if (mInterstitialAd != null && !utilsSetting.getAdsPurchase()) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                    if (interCallBack != null) interCallBack.onAdClose();
                    loadInterAd();
                }
            });
            mInterstitialAd.show(activity);
        } else {
            if (interCallBack != null) interCallBack.onAdClose();
            loadInterAd();
        }
    }

    public interface InterCallBack {
        void onAdClose();
    }

    public interface AdsCallBack {
        void onAdLoaded();

        void onAdFailedToLoad(int error);
    }
}
