/*
 * Checks values and lists according to the kind number fixed at construction. checkRange casts the
 * value to the type that kind expects: String for 13, Double for 19 and 21, Long for every other
 * kind. It then tests the value against a lower bound, or against the range 0 to 360 for kind 18.
 * isValid accepts any non-empty list for every kind. The companion helpers fill a map, join
 * strings and pass built messages to loggers.
 */
package app.rules

import model.Event
import ordering.OrderedItems
import validation.EventSource
import validation.ListValidator
import validation.ValueCheck

import android.os.Bundle

import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.l.q_2
import com.applovin.impl.sdk.y_2

import java.util.HashMap

/**
 * kind never changes after construction and picks the branch in checkRange and isValid. Kinds
 * without their own branch fall to else, which treats the value as a Long.
 */
class ValueValidator(@JvmField val kind: Int) :
    EventSource.Listener, OrderedItems.Ordered, g_2.a_2<g_2>, ValueCheck, ListValidator {

    /**
     * The value's runtime type must match the kind, because a mismatch throws ClassCastException
     * instead of returning false. Zero passes every Long and Double check here.
     */
    override fun checkRange(value: Any): Boolean = when (kind) {
        8 -> {
            val longValue = value as Long
            longValue >= 0
        }
        9 -> {
            val longValue = value as Long
            longValue >= 0
        }
        10 -> {
            val longValue = value as Long
            longValue >= 0
        }
        11 -> {
            val longValue = value as Long
            longValue >= 0
        }
        12 -> {
            val longValue = value as Long
            longValue >= 0
        }
        13 -> {
            val string = value as String
            // An empty string fails and any string of one or more characters passes.
            string.length >= 1
        }
        14 -> {
            val longValue = value as Long
            longValue >= 0
        }
        16 -> {
            val longValue = value as Long
            longValue >= 0
        }
        17 -> {
            val longValue = value as Long
            longValue >= 0
        }
        18 -> {
            val longValue = value as Long
            // Both ends are inclusive, so 0 and 360 pass while -1 and 361 fail.
            longValue >= 0 && longValue <= 360
        }
        19 -> {
            val doubleValue = value as Double
            doubleValue >= 0.0
        }
        20 -> {
            val longValue = value as Long
            longValue >= 0
        }
        21 -> {
            val doubleValue = value as Double
            doubleValue >= 0.0
        }
        22 -> {
            val longValue = value as Long
            longValue >= 0
        }
        23 -> {
            val longValue = value as Long
            longValue >= 0
        }
        26 -> {
            val longValue = value as Long
            longValue >= 0
        }
        27 -> {
            val longValue = value as Long
            longValue >= 0
        }
        28 -> {
            val longValue = value as Long
            longValue >= 0
        }
        else -> {
            val longValue = value as Long
            longValue >= 0
        }
    }

    override fun getOrder(): Int {
        OrderedItems.defaultOrder
        // Returns Int.MAX_VALUE for every kind.
        return Int.MAX_VALUE
    }

    override fun onEvent(event: Event) {
    }

    /**
     * Every branch, else included, rejects only the empty list. The elements themselves are never
     * inspected.
     */
    override fun isValid(list: List<*>): Boolean = when (kind) {
        15 -> {
            list.size >= 1
        }
        24 -> {
            list.size >= 1
        }
        else -> {
            list.size >= 1
        }
    }

    override fun fromBundle_2(bundle: Bundle): g_2 = ab_2.c_2.b(bundle)

    companion object {
        @JvmStatic
        fun associate(value1: Int, map: HashMap<Any?, Any?>, key1: String?, value2: Int, key2: String?) {
            // If key1 equals key2 the second put overwrites the first, so the map ends up holding
            // value2 under that key.
            map[key1] = value1
            map[key2] = value2
        }

        @JvmStatic
        fun logMessage(
            value: Int,
            prefix: String,
            tag: String
        ) {
           // The prefix is followed directly by the decimal value with no separator, e.g. prefix
           // "count=" and 5 give "count=5".
           q_2.c(tag, "$prefix$value")
        }

        @JvmStatic
        fun formatTimestamp(builder: StringBuilder, suffix: String?): String {
            // Appends to the caller's builder, so its existing contents stay in front of the
            // millisecond timestamp, and the builder stays modified after the call.
            builder.append(System.currentTimeMillis())
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun combineStrings(part1: String, part2: String?, part3: String?): String = StringBuilder(part1).append(part2).append(part3).toString()

        @JvmStatic
        fun logCombined(prefix: String, message: String?, suffix: String?, logger: y_2, tag: String) {
            // Builds the same concatenation as combineStrings, including "null" for null parts,
            // and passes it to the logger with the tag.
            logger.b(tag, StringBuilder(prefix).append(message).append(suffix).toString())
        }
    }
}
