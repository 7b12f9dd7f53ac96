/*
 * Serves two callback roles that read the same fields differently: invoke forwards c, d, e and the
 * listener to a_2.v, while onPaidEvent reports ad revenue.
 */
package com.applovin.exoplayer2.a

import ads.AdReporter
import com.applovin.exoplayer2.c.h_2
import com.applovin.exoplayer2.l.p_2
import com.applovin.exoplayer2.v_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd

class F_2(@JvmField val c:Any?, @JvmField val d:Any?, @JvmField val e:Any?):
p_2.a_2<Any?>, OnPaidEventListener {
	override fun invoke(listener:Any?) {
		a_2.v((c as b_2.a_2),(d as v_2),(e as h_2),(listener as b_2))
	}

	/**
	 * Here c, d and e must be an AdReporter, an ad unit id and an InterstitialAd, or the casts
	 * throw ClassCastException.
	 */
	override fun onPaidEvent(revenue:AdValue) {
		val reporter=(c as AdReporter)
		val adUnitId=(d as String)
		val ad=(e as InterstitialAd)
		val responseInfo=ad.responseInfo
		// The adapter class name is passed along with the revenue to trackPaidEvent.
		val adapterClassName=responseInfo.mediationAdapterClassName
		reporter.analytics.trackPaidEvent(adUnitId,revenue,adapterClassName)
	}
}
