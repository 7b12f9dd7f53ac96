/*
 * Holds a payload whose type is chosen by kind. The one-argument constructor makes a default value
 * for kind 1, an ArrayBackedMap for kind 4, an Element map for kind 7, and a TransformPayload for
 * any other kind. Each method casts payload to the type it needs, so calling a method that does
 * not match kind throws ClassCastException. transformFloats packs colours into shorts, translates
 * them natively through the companion helpers, and unpacks the results.
 */
package app.util2

import android.content.Context
import android.view.View
import colors.ColorMatrix
import contexts.ContextHolder
import defaults.Defaults
import elements.Element
import elements.MapWrapper
import org.apache.harmony.awt.gl.color.NativeImageFormat
import ro.andob.awtcompat.nativec.AwtCompatNativeComponents
import smallmaps.ArrayBackedMap
import suppliers.ContextProvider

class NativeColorAdapter(@JvmField val payload: Any, @JvmField val kind: Int) : ContextProvider {
    constructor(kind: Int) : this(when (kind) {
        1 -> Defaults.DEFAULT
        4 -> ArrayBackedMap<String, Any?>()
        7 -> LinkedHashMap<String, Element>()
        else -> TransformPayload()
    }, kind)

    fun getMap(): MapWrapper {
        @Suppress("UNCHECKED_CAST")
        return MapWrapper(payload as LinkedHashMap<String, Element>)
    }

    fun getViewId(key: String?): Int {
        if (key == null) return -1
        @Suppress("UNCHECKED_CAST")
        val m = payload as ArrayBackedMap<String, Any?>
        // The first request for a key generates a View id and stores it, so later calls with that
        // key return the same id.
        return ((m.getOrDefault(key, null) ?: View.generateViewId().also { m.put(key, it) }) as Number).toInt()
    }

    /**
     * Requires a ContextHolder payload; no constructor here creates one.
     */
    override fun get(): Any = (payload as ContextHolder).context as Context

    fun putElement(key: String, element: Element): Element? {
        @Suppress("UNCHECKED_CAST")
        return (payload as LinkedHashMap<String, Element>).put(key, element)
    }

    /**
     * Each colour contributes inChannels shorts and gets back outChannels shorts. colorTransform
     * configures packing and colorTransform2 configures unpacking, and each is applied only when
     * it is non-null.
     */
    fun transformFloats(
        format: ColorFormat,
        outColors: Array<FloatArray>,
        colorTransform: ColorMatrix?,
        colorTransform2: ColorMatrix?,
        count: Int,
    ) {
        val transform = payload as TransformPayload
        if (colorTransform != null) transform.configure(colorTransform)
        val srcBufLen = format.inChannels
        // For example, 5 colours with 3 input channels need 15 shorts.
        val srcShorts = ShortArray(count * srcBufLen)
        var s = 0
        var s2 = 0
        for (i in 0 until count) {
            transform.pack(outColors[i], srcShorts, s2)
            s2 += srcBufLen
        }
        val dstShorts = transformColors(format, srcShorts)
        val dstBufLen = format.outChannels
        // Only element 0 is checked. If it holds fewer than 1 + outChannels floats, all count
        // arrays are replaced with empty ones; for example, size 3 with 3 output channels becomes
        // size 4.
        if (outColors[0].size < 1 + dstBufLen) {
            for (i in 0 until count) {
                outColors[i] = FloatArray(1 + dstBufLen)
            }
        }
        if (colorTransform2 != null) transform.configure(colorTransform2)
        var h = 0
        while (s < count) {
            transform.unpack(outColors[s], dstShorts, h)
            h += dstBufLen
            s++
        }
    }

    override fun toString(): String {
        return when (kind) {
            6 -> "<${payload as String}>"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun createNativeImage(
            format: ColorFormat,
            src: ShortArray?,
            count: Int,
            warp: Boolean,
        ): NativeImageFormat {
            // warp picks the input channel count, otherwise the output channel count.
            val bufLen = (if (warp) format.inChannels else format.outChannels)
            // src is reused only when it holds at least count × bufLen shorts. With count 0, any
            // non-null src qualifies.
            val data = if (src != null && src.size >= count * bufLen) src else ShortArray(count * bufLen)
            // A count of 0 is derived from the data length; for example, 12 shorts over 3 channels
            // gives 4. A null src with count 0 stays empty.
            val fixedCount = if (count == 0) data.size / bufLen else count
            return NativeImageFormat(bufLen, 1, fixedCount, data)
        }

        @JvmStatic
        fun transformColors(format: ColorFormat, srcBufArr: ShortArray?): ShortArray {
            // The source count comes from srcBufArr's length. The destination is then sized from
            // warpImage.c using outChannels, and its data is returned as the translated shorts.
            val warpImage = createNativeImage(format, srcBufArr, 0, true)
            val destImage = createNativeImage(format, null, warpImage.c, false)
            val t = format.transform
            AwtCompatNativeComponents.cmmTranslateColors(t, warpImage, destImage)
            return destImage.d as ShortArray
        }
    }
}
