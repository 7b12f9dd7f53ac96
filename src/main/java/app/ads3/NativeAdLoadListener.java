/*
 * Turns native ad loader callbacks into resumptions of two continuations: the owner's continuation
 * and the one passed to the constructor. On failure, each one that is still active is resumed with
 * an IllegalStateException built from the error message and wrapped in C_2.b_2. On load, the
 * owner's continuation gets the ad wrapped as a NativeAd, and the second gets Empty.INSTANCE. The
 * isActive checks mean a callback arriving after a continuation has finished leaves it untouched,
 * and expired and clicked events do nothing.
 */
package app.ads3;

import app.ads2.NativeAdErrorListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.zipoapps.premiumhelper.util.C_2;

import core.Empty;
import coroutines.DocumentsFragment;

public final class NativeAdLoadListener extends MaxNativeAdListener {

    public final NativeAdErrorListener owner;
    public final MaxNativeAdLoader loader;
    public final app.ads2.NativeAdLoadListener loadCallback;
    public final DocumentsFragment continuation;

    public NativeAdLoadListener(NativeAdErrorListener owner, MaxNativeAdLoader loader, app.ads2.NativeAdLoadListener loadCallback, DocumentsFragment continuation) {
        super();
        this.owner = owner;
        this.loader = loader;
        this.loadCallback = loadCallback;
        this.continuation = continuation;
    }

    @Override
    public void onNativeAdExpired(MaxAd ad) {
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        if (error != null) {
            error.getCode();
        }
        String msg = error != null ? error.getMessage() : null;
        // The owner's exception always has a non-null message, because a null error or a null
        // message becomes an empty string.
        if (msg == null) msg = "";
        C_2.b_2 fail = new C_2.b_2((Throwable)new IllegalStateException(msg));
        DocumentsFragment ownerCont = this.owner.continuation;
        if (ownerCont.isActive()) {
            ownerCont.resumeWith(fail);
        }
        DocumentsFragment cont = this.continuation;
        if (cont.isActive()) {
            // The message is read again here without the empty-string fallback, so this
            // exception's message can be null.
            String errMsg = error != null ? error.getMessage() : null;
            C_2.b_2 fail2 = new C_2.b_2((Throwable)new IllegalStateException(errMsg));
            cont.resumeWith(fail2);
        }
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
        DocumentsFragment owner = this.owner.continuation;
        if (owner.isActive()) {
            // result stays null when ad is null, and that selects the "The ad is empty" failure
            // below instead of a NativeAd result.
            Object result = null;
            if (ad != null) {
                NativeAd nad = new NativeAd(loader, ad);
                owner.resumeWith(new C_2.c_2(nad));
                result = Empty.INSTANCE;
            }
            if (result == null) {
                owner.resumeWith(new C_2.b_2(new IllegalStateException("The ad is empty")));
            }
        }
        DocumentsFragment cont2 = this.continuation;
        if (cont2.isActive()) {
            // The second continuation resumes with Empty.INSTANCE whether the ad was present or
            // not, after the owner's continuation has been handled.
            cont2.resumeWith(new C_2.c_2(Empty.INSTANCE));
        }
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
    }
}
