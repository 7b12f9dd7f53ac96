/*
 * On each subscription, writes the SVG text through BarcodeExporter as image/svg+xml and
 * completes; any exception thrown while saving becomes the Completable's error.
 */
package exporting

import android.content.Context
import app.barcode.BarcodeExporter
import app.barcode.SvgContentWriter
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/** Saves a code's SVG text in Download when subscribed (save as image, SVG). */
class BarcodeFileSaver(val context: Context, val barcode: Barcode, val svgText: String) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            BarcodeExporter.save(context, barcode, "image/svg+xml", SvgContentWriter(svgText))
            emitter.onComplete()
        } catch (e: Exception) {
            // tryOnError drops the error when the subscriber has already disposed, instead of
            // routing it to RxJava's global error handler.
            emitter.tryOnError(e)
        }
    }
}
