/*
 * Checks values and lists according to the kind number fixed at construction, and implements
 * several factory interfaces by delegating to other calls. checkRange applies one of three kinds
 * of bound: non-negative, strictly positive, or the closed range 0 to 1 for Double kinds. isValid
 * accepts any non-empty list, and apply reports whether a cursor has rows. The companion helpers
 * compute simple hashes, build an Entry and join strings.
 */
package app.store

import components.ComponentContext
import components.ComponentFactory
import model.Entry
import model.EntryBuilder
import validation.ListValidator
import validation.ValueCheck

import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.e.B_2
import com.applovin.exoplayer2.e.h_2
import com.applovin.exoplayer2.e.l_2
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.yandex.mobile.ads.impl.bu1
import com.yandex.mobile.ads.impl.ri
import com.yandex.mobile.ads.impl.xn

import org.json.JSONObject

/**
 * kind picks the branch only in checkRange and isValid. The other overrides ignore it.
 */
class ResultChecker(@JvmField val kind: Int) : EventStore.Function, ComponentFactory,
    l_2, xn, ri.a_2, ValueCheck, ListValidator {
    /**
     * Kind 9 accepts 0.0 and 1.0 but rejects 1.5. Kind 15 rejects 0 where kind 7 accepts it. A
     * value of the wrong runtime type throws ClassCastException.
     */
    override fun checkRange(o: Any): Boolean = when (kind) {
        7 -> {
            val longValue = o as Long
            longValue >= 0
        }
        8 -> {
            val longValue = o as Long
            longValue >= 0
        }
        9 -> {
            val doubleValue = o as Double
            doubleValue >= 0.0 && doubleValue <= 1.0
        }
        10 -> {
            val longValue = o as Long
            longValue >= 0
        }
        11 -> {
            val doubleValue = o as Double
            doubleValue >= 0.0 && doubleValue <= 1.0
        }
        12 -> {
            val longValue = o as Long
            longValue >= 0
        }
        14 -> {
            val doubleValue = o as Double
            // The check is strictly positive, so 0.0 fails here, unlike the kinds that use >=.
            doubleValue > 0.0
        }
        15 -> {
            val longValue = o as Long
            longValue > 0
        }
        16 -> {
            val doubleValue = o as Double
            doubleValue >= 0.0 && doubleValue <= 1.0
        }
        17 -> {
            val longValue = o as Long
            longValue >= 0
        }
        18 -> {
            val doubleValue = o as Double
            doubleValue >= 0.0 && doubleValue <= 1.0
        }
        20 -> {
            val doubleValue = o as Double
            doubleValue >= 0.0 && doubleValue <= 1.0
        }
        21 -> {
            val longValue = o as Long
            longValue >= 0
        }
        22 -> {
            val longValue = o as Long
            longValue > 0
        }
        24 -> {
            val longValue = o as Long
            longValue > 0
        }
        25 -> {
            val longValue = o as Long
            longValue >= 0
        }
        else -> {
            val longValue = o as Long
            longValue >= 0
        }
    }

    override fun fromBundle(bundle: Bundle): ri = bu1.b_2.b(bundle)

    /**
     * Returns Boolean true when the cursor has at least one row and false when it is empty. The
     * cursor is not closed here.
     */
    override fun apply(o: Any): Any = (o as Cursor).count > 0

    /**
     * Every kind, else included, rejects only the empty list.
     */
    override fun isValid(list: List<*>): Boolean = when (kind) {
        13 -> {
            list.size >= 1
        }
        19 -> {
            list.size >= 1
        }
        23 -> {
            list.size >= 1
        }
        else -> {
            list.size >= 1
        }
    }

    override fun a(o: Any) {
        // Throws ClassCastException if o is not that type.
        val t = o as com.monetization.ads.exo.drm.f_2.a_2
        t.b()
    }

    override fun registerComponents(context: ComponentContext): Any = FirebaseInstallationsRegistrar.a(context)

    override fun createExtractors(): Array<h_2> = com.applovin.exoplayer2.e.i.a_2.b()

    override fun a(uri: Uri, map: Map<String, List<String>>): Array<h_2> =
        B_2.a(this, uri, map)

    companion object {
        @JvmStatic
        fun computeHash(y: Float, x: Int, z: Int): Int = (java.lang.Float.floatToIntBits(y) + x) * z

        @JvmStatic
        fun observeHash(acc: Int, mod: Int, input: String): Int =
            (input.hashCode() + acc) * mod

        @JvmStatic
        fun build(builder: EntryBuilder?, jsonName: String?, builderName: String?, json: JSONObject?): Entry {
            kotlin.jvm.internal.l_2.f(json, jsonName)
            kotlin.jvm.internal.l_2.f(builder, builderName)
            // builder!! throws NullPointerException when builder is null and the earlier calls
            // return normally.
            return builder!!.build()
        }

        @JvmStatic
        fun join(first: String?, second: String?, third: String?): String = first + second + third
    }
}
