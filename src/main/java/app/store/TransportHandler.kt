/*
 * Answers several interfaces according to the kind number fixed at construction. With kind 0,
 * apply queries a SQLite database for the transport contexts that have events and maps the rows
 * through EventStore.readCursor. Any other kind wraps the argument instead. checkRange validates
 * Long or Double values against per-kind bounds, and isValid accepts any non-empty list.
 * fromBundle_2 picks its conversion by kind, and the companion holds small integer arithmetic
 * helpers.
 */
package app.store

import mapping.CursorMapper
import parsing.JsonParser
import transform.Transformer
import validation.ListValidator
import validation.ValueCheck

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader

import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.e.B_2
import com.applovin.exoplayer2.e.h_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.g_2
import com.google.android.gms.internal.play_billing.zzby
import com.yandex.mobile.ads.impl.fp0
import com.yandex.mobile.ads.impl.kl
import com.yandex.mobile.ads.impl.ri
import com.yandex.mobile.ads.impl.z70
import com.yandex.mobile.ads.impl.zu

/**
 * kind picks the branch in apply, checkRange, isValid and fromBundle_2.
 */
class TransportHandler(@JvmField val kind: Int) : EventStore.Function,
    JsonParser.Reader, Transformer, g_2.a_2, l_2, ri.a_2, z70, ValueCheck, ListValidator {

    override fun a(uri: Uri, map: Map<String, List<String>>): Array<h_2> =
        B_2.a(this, uri, map)

    override fun apply(o: Any): Any = when (kind) {
        0 -> {
            // The implicit join keeps only contexts referenced by at least one events row, and
            // DISTINCT collapses a context with many events into one row. The columns come back in
            // the order _id, backend_name, priority, extras.
            val cursor = (o as SQLiteDatabase).rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf()
            )
            // The cursor goes to EventStore.readCursor with CursorMapper(2). A result that is not
            // a List throws ClassCastException.
            EventStore.readCursor(cursor, CursorMapper(2)) as List<*>
        }
        else -> {
            // Every nonzero kind expects o to be a kl.
            zu(o as kl)
        }
    }

    override fun parseJson(reader: JsonReader): Any = JsonParser.read(reader)

    override fun createExtractors(): Array<h_2> = com.applovin.exoplayer2.e.f.d_2.e()

    /**
     * Kind 15 is half-open, so 99 passes and 100 fails. Double kinds 16, 18, 21 and 26 require 0
     * to 1 inclusive. Kinds 17, 22 and 24 must be strictly positive, and kind 23 only
     * non-negative. A wrong runtime type throws ClassCastException.
     */
    override fun checkRange(value: Any): Boolean = when (kind) {
        11 -> {
            val longValue = value as Long
            longValue >= 0
        }
        14 -> {
            val longValue = value as Long
            longValue >= 0
        }
        15 -> {
            val longValue = value as Long
            longValue >= 0 && longValue < 100
        }
        16 -> {
            val doubleValue = value as Double
            doubleValue >= 0.0 && doubleValue <= 1.0
        }
        17 -> {
            val longValue = value as Long
            longValue > 0
        }
        18 -> {
            val doubleValue = value as Double
            doubleValue >= 0.0 && doubleValue <= 1.0
        }
        19 -> {
            val longValue = value as Long
            longValue >= 0
        }
        20 -> {
            val longValue = value as Long
            longValue >= 0
        }
        21 -> {
            val doubleValue = value as Double
            doubleValue >= 0.0 && doubleValue <= 1.0
        }
        22 -> {
            val doubleValue = value as Double
            doubleValue > 0.0
        }
        23 -> {
            val doubleValue = value as Double
            doubleValue >= 0.0
        }
        24 -> {
            val doubleValue = value as Double
            doubleValue > 0.0
        }
        25 -> {
            val longValue = value as Long
            longValue >= 0
        }
        26 -> {
            val doubleValue = value as Double
            doubleValue >= 0.0 && doubleValue <= 1.0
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

    /**
     * Every kind, else included, rejects only the empty list.
     */
    override fun isValid(list: List<*>): Boolean = when (kind) {
        12 -> {
            list.size >= 1
        }
        13 -> {
            list.size >= 1
        }
        else -> {
            list.size >= 1
        }
    }

    override fun fromBundle(bundle: Bundle): ri = fp0.b(bundle)

    /**
     * Only kind 4 uses am.b. All other kinds take the second conversion.
     */
    override fun fromBundle_2(bundle: Bundle): g_2 = when (kind) {
        4 -> am.b(bundle)
        else -> com.applovin.exoplayer2.m.b_2.b(bundle)
    }

    companion object {
        @JvmStatic
        fun computeSize(x: Int, y: Int, z: Int): Int = zzby.zzw(x) + y + z

        @JvmStatic
        fun sum(w: Int, x: Int, y: Int, z: Int): Int = w + x + y + z

        @JvmStatic
        fun fromId(x: Int, y: String?): Int = y.toString().length + x
    }
}
