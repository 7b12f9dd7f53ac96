/*
 * Acts as a multi-role callback: c selects which range rule validate applies, while the other
 * methods delegate or return fixed results regardless of c.
 */
package com.applovin.exoplayer2.a

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.applovin.exoplayer2.e.B_2
import com.applovin.exoplayer2.e.h_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.l.m_2
import com.applovin.exoplayer2.l.p_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.net.HttpURLConnection
import validation.ListValidator
import validation.ValueValidator

class x_2(@JvmField val c:Int):p_2.b_2<Any?>,l_2,Continuation<Any,Any>,
ValueValidator<Any>, ListValidator<Any?> {
	override fun a(uri:Uri,headers:Map<String,List<String>>):Array<h_2> {
		return B_2.a(this,uri,headers)
	}

	override fun createExtractors():Array<h_2> {
		return com.applovin.exoplayer2.e.i.c_2.b()
	}

	/**
	 * A value of the wrong boxed type makes the cast throw ClassCastException instead of returning
	 * false.
	 */
	override fun validate(value:Any):Boolean {
		// Codes 11, 12, 14 and 18 require a Double in 0.0..1.0, code 24 requires a positive Long,
		// and the other listed codes require a non-negative Long.
		when(c) {
			4 -> return (value as Long)>=0
			5 -> return (value as Long)>=0
			6 -> return (value as Long)>=0
			7 -> return (value as Long)>=0
			8 -> return (value as Long)>=0
			9 -> return (value as Long)>=0
			10 -> return (value as Long)>=0
			11 -> {
				val d=(value as Double)
				return d in 0.0..1.0
			}
			12 -> {
				val d=(value as Double)
				return d in 0.0..1.0
			}
			13 -> return (value as Long)>=0
			14 -> {
				val d=(value as Double)
				return d in 0.0..1.0
			}
			15 -> return (value as Long)>=0
			16 -> return (value as Long)>=0
			17 -> return (value as Long)>=0
			18 -> {
				val d=(value as Double)
				return d in 0.0..1.0
			}
			20 -> return (value as Long)>=0
			21 -> return (value as Long)>=0
			22 -> return (value as Long)>=0
			23 -> return (value as Long)>=0
			// Below this, any unlisted code such as 19 requires a Long in 1..100, so c = 19 with
			// 50L passes while 0L or 101L fails.
			24 -> return (value as Long)>0
			else -> return (value as Long) in 1..100
		}
	}

	override fun invoke(availableExtractors:Any?,posSlicePair:m_2) {
		a_2.s(availableExtractors as b_2,posSlicePair)
	}

	override fun isValid(it:List<Any?>):Boolean {
		// Accepts any list with at least one element, so an empty list fails.
		return it.size>=1
	}

	override fun then(task:Task<Any>):Any {
		// Ignores the task and always yields 403 as the continuation result.
		return HttpURLConnection.HTTP_FORBIDDEN
	}

	companion object {
		@JvmStatic
		fun b(first:String,second:String):StringBuilder {
			return StringBuilder().append(first).append(second)
		}
		@JvmStatic
		fun c(style:Int,spannableStringBuilder:SpannableStringBuilder,one:Int,`two`:Int,`three`:Int) {
			// Styles the characters from one up to two, using three as the span flags.
			spannableStringBuilder.setSpan(StyleSpan(style),one,two,three)
		}
	}
}
