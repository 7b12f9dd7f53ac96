/*
 * Bundles four callbacks in one class, and each one reinterprets the fields c and d as its own
 * pair of objects before forwarding to the matching handler.
 */
package com.applovin.exoplayer2.a

import android.content.Intent
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.l.m_2
import com.applovin.exoplayer2.l.p_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.yandex.mobile.ads.impl.il1
import com.yandex.mobile.ads.impl.mc0
import com.yandex.mobile.ads.impl.oc0
import app.ads2.ConsentManager
import consentform.FormError
import consentform.FormLoadFailureListener
import intents.IntentForwarder
import logging.AppLog

class I_2(@JvmField val c:Any?, @JvmField val d:Any?):p_2.b_2<Any?>,
	oc0.a_2, OnCompleteListener<Any?>, FormLoadFailureListener {
	override fun a(mc:mc0) {
		val source=this.c as il1
		val callback=this.d as il1.a_2
		il1.j(source,callback,mc)
	}

	override fun invoke(rootHashAndFragments:Any?,availableExtractors:m_2) {
		a_2.q(this.c as a_2,this.d as an,rootHashAndFragments as b_2,availableExtractors)
	}

	override fun onComplete(task:Task<Any?>) {
		val forwarder=this.c as IntentForwarder
		val intent=this.d as Intent
		val flag=IntentForwarder.flag
		// The intent is forwarded whatever the task's outcome, since the task is never inspected.
		forwarder.forward(intent)
	}

	override fun onConsentFormLoadFailure(formError:FormError) {
		val result=this.c as ConsentManager.ConsentResult
		val manager=this.d as ConsentManager
		val bag=AppLog.tag("I")
		val message=formError.message
		bag.log(message)
		// The error is attached before delivery so the receiver of deliverResult sees it, and
		// isFormLoading is cleared only after cleanup.
		result.error=ConsentManager.ConsentError(formError.message,formError)
		manager.deliverResult(result)
		manager.cleanup()
		manager.isFormLoading=false
	}
}
