/*
 * Provides a bundle decoder, a consumer, a five-integer check, and numeric and list validators
 * whose rule depends on the kind given at construction. For most kinds the value validator wants a
 * non-negative Long; a few kinds take a Double with a strict, non-strict or unit-interval bound.
 * Companion helpers build strings and maps and add up an encoded size.
 */
package app.listeners

import android.os.Bundle

import app.helper.ListCheck
import app.helper.ValueCheck
import com.applovin.exoplayer2.an
import com.google.android.gms.internal.vision.zzii
import registry.Registry

import java.util.HashMap

class NameGenerator(
    val kind: Int,
) : com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
    com.applovin.exoplayer2.l.h_2<Any>,
    com.applovin.exoplayer2.g.e.g_2.a_2,
    ValueCheck<Any>,
    ListCheck<Any> {
    /**
     * Any value that is not of the cast type throws ClassCastException before c is reached.
     */
    override fun accept(value: Any) {
        (value as com.applovin.exoplayer2.d.g_2.a_2).c()
    }

    /**
     * Kinds 6 and 16 reject 0.0 while kind 17 accepts it, and kind 7 accepts 0.0 through 1.0
     * inclusive. Every other kind, listed or not, needs a Long of zero or more.
     */
    override fun isValueValid(value: Any): Boolean {
        return when (kind) {
            5 -> (value as Long) >= 0
            6 -> (value as Double) > 0.0
            7 -> {
                val number = value as Double
                number in 0.0..1.0
            }
            8 -> (value as Long) >= 0
            9 -> (value as Long) >= 0
            10 -> (value as Long) >= 0
            11 -> (value as Long) >= 0
            12 -> (value as Long) >= 0
            13 -> (value as Long) >= 0
            15 -> (value as Long) >= 0
            16 -> (value as Double) > 0.0
            17 -> (value as Double) >= 0.0
            20 -> (value as Long) >= 0
            21 -> (value as Long) >= 0
            23 -> (value as Long) >= 0
            24 -> (value as Long) >= 0
            25 -> (value as Long) >= 0
            26 -> (value as Long) >= 0
            else -> (value as Long) >= 0
        }
    }

    override fun evaluate(
        majorVersion: Int,
        id0: Int,
        id1: Int,
        id2: Int,
        id3: Int,
    ): Boolean {
        return com.applovin.exoplayer2.e.f.d_2.f(majorVersion, id0, id1, id2, id3)
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        return an.a_2.b(bundle)
    }

    /**
     * Kind 18 needs at least two entries; every other kind accepts any non-empty list, so an empty
     * list always fails.
     */
    override fun isValid(list: List<Any>): Boolean {
        return when (kind) {
            14 -> list.size >= 1
            18 -> list.size >= 2
            19 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    companion object {
        /** Encoded size of [value] plus the three extra byte counts. */
        @JvmStatic
        fun varintSizeSum(value: Int, first: Int, second: Int, third: Int): Int {
            // The three counts are added unchanged to the size computed for value.
            return zzii.zzg(value) + first + second + third
        }

        @JvmStatic
        fun appendAndBuild(first: String?, second: String?, builder: StringBuilder): String {
            // The caller's builder is changed in place and keeps both appended strings after the
            // copy is returned; a null string is appended as "null".
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun appendTimeAndBuild(builder: StringBuilder): String {
            // Adds the wall-clock time in milliseconds since the epoch to the caller's builder,
            // which keeps it after the call.
            builder.append(System.currentTimeMillis())
            return builder.toString()
        }

        @JvmStatic
        fun singletonMap(key: Class<*>, value: Registry.Entry): HashMap<Class<*>, Registry.Entry> {
            // Returns a new mutable map holding just the one entry.
            val map = HashMap<Class<*>, Registry.Entry>()
            map[key] = value
            return map
        }
    }
}
