/*
 * Keeps the suspended state of PhShimmerBannerAdView.loadAdViewInfo: two saved view references,
 * the last result and the resume label. On resumption it hands itself back to loadAdViewInfo on
 * the same banner view.
 */
package app.ads2;

import com.zipoapps.ads.PhShimmerBannerAdView;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.ads.PhShimmerBannerAdView", f = "PhShimmerBannerAdView.kt", l = {73}, m = "loadAdViewInfo")
public final class LoadAdViewInfoContinuation extends ContinuationImpl {

    public PhShimmerBannerAdView savedView;

    public PhShimmerBannerAdView targetView;

    public Object result;

    public int label;

    public final PhShimmerBannerAdView bannerView;

    public LoadAdViewInfoContinuation(PhShimmerBannerAdView view, ContinuationImpl completion) {
        super(completion);
        this.bannerView = view;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadAdViewInfo that this is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.bannerView.loadAdViewInfo(this);
    }
}
