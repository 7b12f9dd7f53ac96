/*
 * Implements four callback interfaces in one class; the integer kind picks the branch wherever a
 * method has more than one. Those interfaces are a component lookup, a range check, a bundle
 * factory and a list-size check. The companion object holds standalone helpers for concatenation,
 * builder appends, JSON array lookup and colour map entries.
 */
package app.core

import app.helper.ListValidator
import app.helper.ValueValidator

import app.view.Preloader

import android.graphics.Color
import android.os.Bundle

import com.applovin.exoplayer2.Bundleable
import com.applovin.exoplayer2.h.a.a_2
import com.applovin.exoplayer2.l.q_2
import com.applovin.exoplayer2.o_2
import com.applovin.impl.sdk.utils.JsonUtils
import com.google.firebase.remoteconfig.RemoteConfigRegistrar

import model.DataSource

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

import components.BarcodeCallback
import components.ComponentFactory

/**
 * [kind] selects which check or bundle factory this instance applies.
 */
class BundleValueHandler(val kind: Int) :
    Bundleable.Creator<Bundleable>,
    ComponentFactory,
    ListValidator,
    ValueValidator {

    override fun getComponent(intent: BarcodeCallback): Any {
        // Every kind, listed or not, takes the single else branch and delegates to
        // RemoteConfigRegistrar.a.
        return when (kind) {
            else -> RemoteConfigRegistrar.a(intent)
        }
    }

    override fun isInRange(id: Any): Boolean {
        return when (kind) {
            // The argument must be a Long for every kind except 22 and 24, which expect a Double;
            // any other type throws ClassCastException. Long kinds accept zero and above, so 0
            // passes and -1 fails.
            12 -> (id as Long) >= 0
            13 -> (id as Long) >= 0
            14 -> (id as Long) >= 0
            16 -> (id as Long) >= 0
            18 -> (id as Long) >= 0
            19 -> (id as Long) >= 0
            20 -> (id as Long) >= 0
            21 -> (id as Long) >= 0
            // Closed range: 0.0 and 1.0 both pass, 1.0001 fails.
            22 -> (id as Double) in 0.0..1.0
            23 -> (id as Long) >= 0
            24 -> (id as Double) in 0.0..1.0
            25 -> (id as Long) >= 0
            26 -> (id as Long) >= 0
            27 -> (id as Long) >= 0
            28 -> (id as Long) >= 0
            else -> (id as Long) >= 0
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (kind) {
            // Only kind 5 uses a_2.b; every other kind uses o_2.b.
            5 -> a_2.b(bundle)
            else -> o_2.b(bundle)
        }
    }

    override fun isValid(str: MutableList<*>): Boolean {
        return when (kind) {
            // An empty list fails for every kind, and a one-element list passes.
            15 -> str.size>= 1
            else -> str.size >= 1
        }
    }

    companion object {
        // Does nothing beyond the non-null parameter checks.
        fun checkArguments(
            div: DataSource,
            callBack: Preloader.PreloadRequest,
        ) {
        }

        fun concatWithClass(
            left: Class<*>,
            right: String,
        ): String {
            // The string comes first. Class.toString adds a "class " or "interface " prefix, so
            // "T=" with String::class.java gives "T=class java.lang.String".
            return right + left
        }

        fun concatFour(
            a: String,
            b: String,
            c: String,
            d: String,
        ): String {
            return a + b + c + d
        }

        fun appendThree(
            sb: StringBuilder,
            x: String,
            y: String,
            z: String,
        ): String {
            // Appends to the caller's builder, so its earlier content is kept and returned too. A
            // builder holding "ab" with "c", "d" and "e" returns "abcde".
            return with(sb) {
                append(x)
                append(y)
                append(z)
                toString()
            }
        }

        fun getJsonArray(
            array: String,
            macros: JSONObject,
        ): JSONArray {
            // The parameter named array is the key looked up in macros, and a new empty JSONArray
            // is passed as the fallback argument.
            return JsonUtils.getJSONArray(macros, array, JSONArray())
        }

        fun putColor(
            readIntLE: Int,
            readInt: Int,
            dataReadIntLE: Int,
            palette: HashMap<String, Int>,
            readIntBE: String,
        ) {
            // Color.rgb packs the components with full alpha, so 255, 0, 0 stores 0xFFFF0000 under
            // readIntBE, replacing any earlier value for that key.
            palette[readIntBE] = Color.rgb(readIntLE, readInt, dataReadIntLE)
        }

        fun putConcatenated(
            map: String,
            k1: String,
            k2: String,
        ) {
            q_2.c(k2, map + k1)
        }

        fun appendFour(
            sb: StringBuilder,
            a: String,
            b: String,
            c: String,
            d: String,
        ) {
            sb.append(a)
            sb.append(b)
            sb.append(c)
            sb.append(d)
        }
    }
}
