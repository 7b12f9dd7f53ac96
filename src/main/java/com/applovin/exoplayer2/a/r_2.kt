/*
 * Combines several callback roles in one class: c picks the branch that invoke takes, while d and
 * e hold role-specific objects that are cast on use.
 */
package com.applovin.exoplayer2.a

import android.content.Context
import callbacks.Dispatcher
import callbacks.Event
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.l.p_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.yandex.mobile.ads.impl.bl0
import com.yandex.mobile.ads.impl.lu
import com.yandex.mobile.ads.impl.ua_2
import com.yandex.mobile.ads.impl.zu
import components.ComponentContainer
import components.ComponentFactory
import info.InfoComponent
import info.InfoEntry

class r_2(@JvmField val c:Int, @JvmField val d:Any?, @JvmField val e:Any?):p_2.a_2<Any?>,
bl0.a_2<Any?>, ComponentFactory,
OnPaidEventListener, Dispatcher.Listener {
	override fun onEvent(event:Event) {
		val first=(d as Dispatcher.Listener)
		val second=(e as Dispatcher.Listener)
		// Listeners run in order, d then e; if the first throws, the second is never reached.
		first.onEvent(event)
		second.onEvent(event)
	}

	override fun create(container:ComponentContainer):Any {
		// Resolves the Context from the container and lets the extractor derive the entry's value,
		// which is keyed by the name held in d.
		return InfoEntry(d as String,(e as InfoComponent.Extractor).extract(container.get(Context::class.java)))
	}

	override fun invoke(rootHashAndFragments:Any?) {
		// A c of 0 routes to a_2.W and a c of 1 routes to a_2.T; any other value falls through to
		// zu.x.
		when(c) {
			0 -> a_2.W((d as b_2.a_2),(e as am),rootHashAndFragments as b_2)
			1 -> a_2.T((d as b_2.a_2),(e as Exception),rootHashAndFragments as b_2)
			else -> zu.x((d as ua_2.a_2),(e as lu),rootHashAndFragments as ua_2)
		}
	}

	override fun onPaidEvent(adValue:AdValue) {
		// A null responseInfo yields a null adapter name rather than an exception.
		com.zipoapps.premiumhelper.e_2.a_2.a().j.trackPaidEvent((d as String),adValue,(e as AdView).responseInfo?.mediationAdapterClassName)
	}
}
