/*
 * Provides static helpers for UI code. Lab and CMYK channel values are converted to opaque packed
 * ARGB ints, both ending in packArgb for rounding and clamping. The helpers also round with NaN
 * rejection, create a database builder after a name check, classify parsing errors, and pick an
 * overflow strategy from a URI query parameter. The instance side implements z_2 and g_2 with a
 * no-op a and an e that returns a new object on every call.
 */
package app.ui.util

import android.content.Context
import android.net.Uri
import android.util.DisplayMetrics
import android.view.Window
import androidx.activity.z_2
import builders.BuiltSet
import com.google.gson.internal.g_2
import overflow.OverflowStrategy
import parsing.ErrorReason
import parsing.ParsingError
import storage.LocalDatabase
import text.TextChecks
import java.util.Collections

open class UiHelpers() : z_2, g_2 {

    companion object {
        /**
         * L is first rescaled from 0..255 to 0..100, then taken through XYZ to gamma-encoded RGB.
         * Example: l=0, a=b=0 gives y=16/116. Its cube is under the threshold, so the linear
         * branch yields 0 for all three, and the result is opaque black 0xFF000000.
         */
        @JvmStatic
        fun labToRgb(l: Int, a: Int, b: Int): Int {
            val y = (l * 100.0 / 255.0 + 16.0) / 116.0
            val x = y + a / 500.0
            val z = y - b / 200.0
            val x3 = x * x * x
            val y3 = y * y * y
            val z3 = z * z * z
            // Below the threshold the cube is replaced by a linear segment, so small values do not
            // collapse toward zero.
            val xr = if (x3 > 0.008856) x3 else (x - 0.13793103448275862) / 7.787
            val yr = if (y3 > 0.008856) y3 else (y - 0.13793103448275862) / 7.787
            val zr = if (z3 > 0.008856) z3 else (z - 0.13793103448275862) / 7.787
            val finalX = 95.047 * xr / 100.0
            val finalY = 100.0 * yr / 100.0
            val finalZ = 108.883 * zr / 100.0
            // Linear XYZ is mapped to linear RGB. Results can fall below 0 or above 1, and
            // packArgb clamps them later.
            var r = 3.2406 * finalX + -1.5372 * finalY + -0.4986 * finalZ
            var g = -0.9689 * finalX + 1.8758 * finalY + 0.0415 * finalZ
            var bl = 0.0557 * finalX + -0.204 * finalY + 1.057 * finalZ
            // The transfer curve uses a power segment above the cutoff and a plain linear scale
            // below it.
            r = if (r > 0.0031308) 1.055 * Math.pow(r, 0.4166666666666667) - 0.055 else 12.92 * r
            g = if (g > 0.0031308) 1.055 * Math.pow(g, 0.4166666666666667) - 0.055 else 12.92 * g
            bl = if (bl > 0.0031308) 1.055 * Math.pow(bl, 0.4166666666666667) - 0.055 else 12.92 * bl
            return packArgb(r * 255.0, g * 255.0, bl * 255.0)
        }

        /**
         * Inputs are read as 0..255 and normalised; each channel works out to 255·(1−c)(1−k).
         * Example: c=255, m=y=k=0 gives r=0 and g=b=255, packed as 0xFF00FFFF. k=255 gives black
         * whatever the other inputs are.
         */
        @JvmStatic
        fun cmykToRgb(c: Int, m: Int, y: Int, k: Int): Int {
            val cf = c / 255.0
            val mf = m / 255.0
            val yf = y / 255.0
            val kf = k / 255.0
            val r = (1.0 - (cf * (1.0 - kf) + kf)) * 255.0
            val g = (1.0 - (mf * (1.0 - kf) + kf)) * 255.0
            val b = (1.0 - (yf * (1.0 - kf) + kf)) * 255.0
            return packArgb(r, g, b)
        }

        /**
         * Each channel is rounded to the nearest integer and clamped to 0..255, with alpha always
         * 0xFF. Example: r=300.4 becomes 255 and g=-2.0 becomes 0.
         */
        @JvmStatic
        fun packArgb(r: Double, g: Double, b: Double): Int {
            val ir = Math.min(255, Math.max(0, Math.round(r).toInt()))
            val ig = Math.min(255, Math.max(0, Math.round(g).toInt()))
            val ib = Math.min(255, Math.max(0, Math.round(b).toInt()))
            return (0xFF shl 24) or (ir shl 16) or (ig shl 8) or ib
        }

        /**
         * Throws IllegalArgumentException whenever TextChecks.isBlank reports the name as blank;
         * otherwise returns a new LocalDatabase.Builder for the class and name.
         */
        @JvmStatic
        fun <T : Any> createDatabaseBuilder(context: Context, databaseClass: Class<T>, name: String): LocalDatabase.Builder<T> {
            if (TextChecks.isBlank(name)) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            } else {
                return LocalDatabase.Builder(context, databaseClass, name)
            }
        }

        /**
         * Returns true for exactly MISSING_VARIABLE, INVALID_VALUE and TYPE_MISMATCH, and false
         * for every other reason.
         */
        @JvmStatic
        fun isRecoverableError(error: ParsingError): Boolean {
            val errorCode = error.reason
            if (errorCode != ErrorReason.MISSING_VARIABLE) {
                if (errorCode != ErrorReason.INVALID_VALUE) {
                    return errorCode == ErrorReason.TYPE_MISMATCH
                }
                return true
            } else {
                return true
            }
        }

        /**
         * Collections.singleton returns an immutable set of one element and accepts null as that
         * element.
         */
        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            val set = Collections.singleton(element)
            return set
        }

        /**
         * NaN throws. Math.round(float) rounds halves up and saturates infinities at the Int
         * bounds.
         */
        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else {
                return Math.round(value)
            }
        }

        /**
         * Out-of-range values are clamped explicitly before rounding. Example: 3.0e9 gives
         * Int.MAX_VALUE, -2.5 gives -2 (halves round up), and NaN throws.
         */
        @JvmStatic
        fun roundToInt(value: Double): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else if (value > 2.147483647E9) {
                return Int.MAX_VALUE
            } else {
                return if (value < -2.147483648E9) Int.MIN_VALUE else Math.round(value).toInt()
            }
        }

        /**
         * NaN throws. Otherwise Math.round(double) rounds halves up and saturates at the Long
         * range.
         */
        @JvmStatic
        fun roundToLong(value: Double): Long {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else {
                return Math.round(value)
            }
        }

        /**
         * The backing is finished before its size is read. An empty result is replaced by the
         * shared BuiltSet.EMPTY instead of the given state.
         */
        @JvmStatic
        fun withFallback(state: BuiltSet): BuiltSet {
            val inner = state.backing
            inner.finish()
            return if (inner.size > 0) state else BuiltSet.EMPTY
        }

        /**
         * Only the "overflow" query parameter matters. "ring" selects Ring, while a missing
         * parameter, "clamp" or any other value selects Clamp, all with the same arguments.
         */
        @JvmStatic
        fun createOverflowStrategy(image: Uri, current: Int, count: Int, startOffset: Int, endOffset: Int, metrics: DisplayMetrics): OverflowStrategy {
            val overflow = image.getQueryParameter("overflow")

            if (overflow == null || overflow == "clamp") {
                return OverflowStrategy.Clamp(current, count, startOffset, endOffset, metrics)
            }

            if (overflow == "ring") {
                return OverflowStrategy.Ring(current, count, startOffset, endOffset, metrics)
            }

            return OverflowStrategy.Clamp(current, count, startOffset, endOffset, metrics)
        }
    }

    override fun a(window: Window) {}

    override fun e(): Any  = com.google.gson.internal.f_2<Any, Any>()

    constructor(kind: Int) : this()
}
