/*
 * Checks a value against a rule chosen by the kind fixed at construction, and also serves several
 * interfaces. Three static helpers cover string concatenation into a keyed target, in-order
 * appending, and adding integers to a transformed first code. The extractor and release methods
 * delegate to static helpers, extract reports the app's minimum SDK, and isValid and create are
 * one-line implementations.
 */
package app.validation

import android.content.Context
import android.net.Uri
import android.os.Build
import com.applovin.exoplayer2.d.G_2
import com.applovin.exoplayer2.d.h_2
import com.applovin.exoplayer2.e.B_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.impl.sdk.y_2
import com.google.android.gms.internal.clearcut.zzbn
import factories.InstanceFactory
import validators.ListCheck
import validators.ValueCheck
import validators.ValueChecks
import versions.VersionInfo

class KindValidator : l_2, h_2.a_2, ValueCheck, VersionInfo.Extractor, InstanceFactory, ListCheck {

    companion object {
        /**
         * Adds b, c and d to the result of zzbn.zzt applied to a, with ordinary Int arithmetic.
         */
        @JvmStatic
        fun sumCodes(a: Int, b: Int, c: Int, d: Int): Int {
            return zzbn.zzt(a) + b + c + d
        }
        /**
         * Stores a followed by b, with no separator, under key through target.b.
         */
        @JvmStatic
        fun putConcatenated(a: String, b: String, target: y_2, key: String) {
            target.b(key, a + b)
        }
        @JvmStatic
        fun appendAll(sb: StringBuilder, a: Int, b: String, c: Int, d: String) {
            sb.append(a).append(b).append(c).append(d)
        }
    }

    override fun a(uri: Uri, map: Map<*, *>?): Array<com.applovin.exoplayer2.e.h_2> {
        return B_2.a(this, uri, map)
    }

    /**
     * ApplicationInfo.minSdkVersion exists only from API 24 (N). Below that, or when
     * applicationInfo is null, an empty string is returned.
     */
    override fun extract(context: Context): String {
        val info = context.applicationInfo
        return if (info != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            info.minSdkVersion.toString()
        } else ""
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> = com.applovin.exoplayer2.e.j.a_2.d()

    /**
     * Each cast throws if the value is null or of another type. Kinds 13, 14, 18 and 19 accept
     * Doubles in 0..1 inclusive, so 1.0 passes and 1.0001 fails. Kind 15 needs a Double above 0,
     * kind 17 a Double of 0 or more, and kind 26 a Long above 0, so 0L fails. Kind 11 needs a
     * non-empty String, and all other kinds need a Long of 0 or more.
     */
    override fun validate(value: Any?): Boolean {
        return when (kind) {
            7 -> value as Long >= 0
            10 -> value as Long >= 0
            11 -> (value as String).isNotEmpty()
            12 -> value as Long >= 0
            13 -> value as Double in 0.0..1.0
            14 -> value as Double in 0.0..1.0
            15 -> value as Double > 0.0
            17 -> value as Double >= 0.0
            18 -> value as Double in 0.0..1.0
            19 -> value as Double in 0.0..1.0
            21 -> value as Long >= 0
            22 -> value as Long >= 0
            23 -> value as Long >= 0
            24 -> value as Long >= 0
            25 -> value as Long >= 0
            26 -> value as Long > 0
            // Kind 1 only requires a String, so the cast is the whole check, and any String
            // passes.
            1 -> {
                value as String
                val defaultCheck = ValueChecks.defaultCheck
                true
            }
            else ->  value as Long >= 0
        }
    }

    /**
     * Fixed at construction and read on every validate call to pick the rule.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * An empty list is invalid, and one or more elements of any value is valid.
     */
    override fun isValid(list: List<*>): Boolean = list.size >= 1

    override fun release() = G_2.a()

    override fun create(): InstanceFactory.Instance = InstanceFactory.Instance()
}
