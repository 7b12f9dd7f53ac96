/*
 * Writes Data Matrix ASCII codewords for the message held in an EncoderContext. Each call handles
 * a digit pair, a single character or a switch to another mode, and advances the context's
 * position itself. A mode switch is recorded in newEncoding, which the caller reads to pick the
 * next encoder. The companion object holds unrelated helpers: joining exception messages, task
 * logging, token class lookup, choosing a corner treatment, duration formatting, summing parent
 * elevation and decoding a barcode from a bitmap, the last of which reuses the static pixelBuffer
 * across calls.
 */
package app.datamatrix

import viewsupport.PropertyAnimator
import viewsupport.ViewSupport

import android.graphics.Bitmap
import android.view.View
import android.view.ViewParent

import com.google.gson.internal.ObjectConstructor
import com.zipoapps.premiumhelper.util.CornerTreatment

import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

import barcode.BarcodeNotFoundException
import barcode.BinaryImage
import barcode.MultiFormatReader
import barcode.PixelLuminanceSource
import barcode.ScanResult
import binarizer.LocalBinarizer
import encoding.DataMatrixCharset
import factory.InstanceFactory
import json.TokenTable
import shape.CutCornerTreatment
import shape.ElevationShapeDrawable
import shape.RoundedCornerTreatment
import tasks.Task
import tasks.TaskQueue
import tasks.TaskRunner

/**
 * Encode in ASCII.
 */
class AsciiEncoder : Encoder, ObjectConstructor<Any>, InstanceFactory {

    /**
     * Returns a new empty ConcurrentHashMap on each call.
     */
    override fun construct(): Any = ConcurrentHashMap<Any, Any>()

    /**
     * Encodes one or two characters in ASCII, or switches to another encoding mode.
     */
    override fun encode(encoderContext: EncoderContext) {
        // n ends up as the length of the digit run starting at pos; below, only whether it reaches
        // two matters.
        var n = 0
        val locHigh = encoderContext.message.length
        var idx = encoderContext.pos

        // Count the consecutive digits starting at the current position
        if (idx < locHigh) {
            var c: Char = encoderContext.message[idx]

            // When idx reaches the end, c keeps the last digit, so the idx bound is what ends the
            // loop.
            while (DataMatrixCharset.isDigit(c) && idx < locHigh) {
                n++
                idx++

                if (idx < locHigh) {
                    c = encoderContext.message[idx]
                }
            }
        }

        // Two digits pack into one codeword: for "42", 4*10+2+130 gives 172, and pos moves past
        // both digits.
        if (n >= 2) {
            var c1 = encoderContext.message[encoderContext.pos].toInt()
            var c2 = encoderContext.message[encoderContext.pos + 1].toInt()
            if (!DataMatrixCharset.isDigit(c1.toChar()) ||
                !DataMatrixCharset.isDigit(c2.toChar())
            ) {
                throw IllegalArgumentException("not digits: " + c1.toChar() + c2.toChar())
            }

            c1 = c1 - 48
            c2 = c2 - 48

            encoderContext.writeCodeword((c1 * 10 + c2 + 130).toChar())
            encoderContext.pos += 2
        } else {
            // lookAheadTest picks the mode for the rest of the message from pos, with 0 passed as
            // the current mode.
            var c = encoderContext.getCurrentChar().code
            val newMode = DataMatrixCharset.lookAheadTest(
                encoderContext.message,
                encoderContext.pos, 0
            )

            when (newMode) {
                // Staying in mode 0, an extended character takes two codewords, 235 and then c-127
                // (200 gives 73); any other character is written as c+1, so 'A' (65) becomes 66.
                0 -> if (DataMatrixCharset.isExtendedAscii(c.toChar())) {
                    encoderContext.writeCodeword(235.toChar())

                    c = c - 127
                    encoderContext.writeCodeword(c.toChar())
                    encoderContext.pos++
                } else {
                    encoderContext.writeCodeword((c + 1).toChar())
                    encoderContext.pos++
                }

                // Cases 1 to 5 write a latch codeword and set newEncoding without moving pos, so
                // the same character is encoded by the next encoder.
                1 -> {
                    encoderContext.writeCodeword(230.toChar())
                    encoderContext.newEncoding = 1
                }
                2 -> {
                    encoderContext.writeCodeword(239.toChar())
                    encoderContext.newEncoding = 2
                }
                3 -> {
                    encoderContext.writeCodeword(238.toChar())
                    encoderContext.newEncoding = 3
                }
                4 -> {
                    encoderContext.writeCodeword(240.toChar())
                    encoderContext.newEncoding = 4
                }
                5 -> {
                    encoderContext.writeCodeword(231.toChar())
                    encoderContext.newEncoding = 5
                }
                else -> throw IllegalStateException("Illegal mode: $newMode")
            }
        }
    }

    companion object {

        /**
         * Pixel buffer reused between bitmap decodes; grown when a larger bitmap arrives.
         */
        @JvmField
        var pixelBuffer: IntArray? = null

        /**
         * Joins the messages of the throwable and all its causes, one per line.
         */
        @JvmStatic
        fun collectMessages(e: Throwable): String {
            // A null message is appended as the text "null" by StringBuilder.
            val builder = StringBuilder()
            builder.append(e.message)
            var cause = e.cause
            while (cause != null) {
                builder.append('\n')
                builder.append(cause.message)
                cause = cause.cause
            }
            return builder.toString()
        }

        @JvmStatic
        fun logTask(task: Task, queue: TaskQueue, message: String) {
            // The message is left-aligned in a 22-character column so that task names line up in
            // the log.
            TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
        }

        @JvmStatic
        fun charToTokenClass(c: Char): Byte {
            // Characters from '~' upward get class 0; lower ones index TokenTable.charTokens by
            // their code.
            if (c < '~') {
                return TokenTable.charTokens[c.code]
            }
            return 0
        }

        @JvmStatic
        fun createCornerTreatment(family: Int): CornerTreatment {
            // Family 1 gives a cut corner; 0 and every other value give a rounded one.
            if (family != 0) {
                if (family != 1) {
                    return RoundedCornerTreatment()
                }
                return CutCornerTreatment()
            }
            return RoundedCornerTreatment()
        }

        /**
         * Formats a nanosecond duration rounded to seconds, milliseconds or microseconds.
         */
        @JvmStatic
        fun formatDuration(nanos: Long): String {
            // Each unit starts where the smaller unit would round to 1000, and negatives subtract
            // the half unit so they round away from zero like positives: 1,500,000 ns gives
            // (1500000+500000)/1000000 = 2, shown as "  2 ms". Seconds carry a trailing space so
            // every unit is two characters wide before padding to six.
            val text = if (nanos <= -999500000L) {
                "${(nanos - 500000000) / 1000000000} s "
            } else if (nanos <= -999500L) {
                "${(nanos - 500000) / 1000000} ms"
            } else if (nanos <= 0L) {
                "${(nanos - 500) / 1000} \u00b5s"
            } else if (nanos < 999500L) {
                "${(nanos + 500) / 1000} \u00b5s"
            } else if (nanos < 999500000L) {
                "${(nanos + 500000) / 1000000} ms"
            } else {
                "${(nanos + 500000000) / 1000000000} s "
            }
            return String.format("%6s", text)
        }

        /**
         * Sums the elevation of all parent views and stores it on the drawable when it changed.
         */
        @JvmStatic
        fun setParentElevation(view: View, drawable: ElevationShapeDrawable) {
            val overlay = drawable.state.overlayProvider
            // Nothing is summed unless the drawable has an enabled overlay provider.
            if (overlay != null && overlay.enabled) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                // The walk stops at the first parent that is not a View, such as the root of the
                // view hierarchy.
                while (parent is View) {
                    val parentView: View = parent
                    val animators: WeakHashMap<View, PropertyAnimator> = ViewSupport.animatorMap
                    elevation += ViewSupport.Api21.getElevation(parentView)
                    parent = parentView.parent
                }
                val state = drawable.state
                // updateElevation runs only when the sum changed, so repeated calls with an
                // unchanged hierarchy do no further work.
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    drawable.updateElevation()
                }
            }
        }

        @JvmStatic
        @Throws(BarcodeNotFoundException::class)
        fun decodeBitmap(bitmap: Bitmap): ScanResult {
            val width = bitmap.width
            val height = bitmap.height
            val size = width * height
            // The shared buffer only grows; a smaller bitmap reuses it and fills just its first
            // width*height entries.
            if (size > (pixelBuffer?.size ?: 0)) {
                pixelBuffer = IntArray(size)
            }
            var pixels = pixelBuffer
            // Covers a first call with a zero-sized bitmap, where the size check above does not
            // allocate.
            if (pixels == null) {
                pixels = IntArray(size)
                pixelBuffer = pixels
            }
            // The stride equals width, so rows are packed back to back from index 0.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            val source = PixelLuminanceSource(width, height, pixels)
            // Pixels go through luminance extraction and local binarization before the reader
            // decodes them; a missing barcode surfaces as BarcodeNotFoundException.
            val binaryImage = BinaryImage(LocalBinarizer(source))
            return MultiFormatReader().decode(binaryImage)
        }
    }
}
