/*
 * Bundles list, value, bundle-factory, component and provider callbacks in one class, with the
 * integer kind choosing the check that isInRange and isValid apply. The companion object adds
 * helpers for SAX attribute names, builder appends and paired map writes.
 */
package app.messaging

import app.helper.ListValidator
import app.helper.ValueValidator

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.applovin.exoplayer2.Bundleable
import com.applovin.exoplayer2.ab_2
import com.google.firebase.messaging.FirebaseMessagingRegistrar

import common.Defaults

import inject.Provider

import java.util.HashMap

import org.xml.sax.Attributes

import components.BarcodeCallback
import components.ComponentFactory

/**
 * [kind] selects which check this instance applies.
 */
class ComponentHandler(val kind: Int) :
    ListValidator,
    Provider,
    Bundleable.Creator<Bundleable>,
    ComponentFactory,
    ValueValidator {

    override fun getComponent(token: BarcodeCallback): Any {
        // Every kind delegates to FirebaseMessagingRegistrar.a.
        return when (kind) {
            else -> FirebaseMessagingRegistrar.a(token)
        }
    }

    override fun isInRange(bool: Any): Boolean {
        return when (kind) {
            // Kinds 1 and 13 expect a String, and both reject only the empty string. Kinds 15, 19
            // and 21 expect a Double, and all others expect a Long; any other type makes the cast
            // throw ClassCastException.
            1 -> (bool as String).isNotEmpty()
            7 -> (bool as Long) >= 0
            8 -> (bool as Long) >= 0
            10 -> (bool as Long) >= 0
            // Closed range on the Long: 99 passes, while 100 and -1 fail.
            11 -> (bool as Long) in 0..99
            12 -> (bool as Long) >= 0
            13 -> (bool as String).length >= 1
            14 -> (bool as Long) >= 0
            15 -> (bool as Double) in 0.0..1.0
            17 -> (bool as Long) >= 0
            19 -> (bool as Double) in 0.0..1.0
            20 -> (bool as Long) >= 0
            // Has no upper bound, unlike kinds 15 and 19: 5.0 passes, -0.1 fails.
            21 -> (bool as Double) >= 0.0
            22 -> (bool as Long) >= 0
            23 -> (bool as Long) >= 0
            25 -> (bool as Long) >= 0
            26 -> (bool as Long) >= 0
            27 -> (bool as Long) >= 0
            28 -> (bool as Long) >= 0
            else -> (bool as Long) >= 0
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return ab_2.e_2.b(bundle)
    }

    override fun get(): Any {
        // Returns Defaults.INSTANCE for every kind.
        return Defaults.INSTANCE
    }

    override fun isValid(str: MutableList<*>): Boolean {
        return when (kind) {
            9 -> str.size >= 1
            16 -> str.size >= 1
            // Only kind 18 needs two elements, so a one-element list fails here but passes for any
            // other kind.
            18 -> str.size >= 2
            else -> str.size >= 1
        }
    }

    companion object {
        fun getLocalNameOrdinal(
            attrs: Attributes,
            index: Int,
        ): Int {
            // The result is the enum's declaration position, so reordering AttributeName changes
            // the numbers callers receive.
            return XmlParser.AttributeName.fromString(attrs.getLocalName(index)).ordinal
        }

        fun appendExceptionLabel(
            exception: RecyclerView,
            errorMessage: StringBuilder,
        ): String {
            return with(errorMessage) {
                append(exception.exceptionLabel())
                toString()
            }
        }

        fun putPair(
            map: HashMap<String, Any?>,
            int: String,
            local: Int?,
            prefix: Int,
            path: String,
        ) {
            // If int and path are the same key, the second write wins and the map holds prefix. A
            // null local is stored as a null value.
            map[int] = local
            map[path] = prefix
        }
    }
}
