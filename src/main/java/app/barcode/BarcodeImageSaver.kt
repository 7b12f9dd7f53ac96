package app.barcode

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode
import com.selredex.camscanner.docreader.qrCodeScanner.model.ParsedBarcode
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Saves a code's bitmap as a PNG in Pictures when subscribed (save as image); the companion
 * writes one into the cache for sharing.
 */
class BarcodeImageSaver(val context: Context, val barcode: Barcode, val bitmap: Bitmap) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            BarcodeExporter.save(context, barcode, "image/png", PngContentWriter(bitmap))
            emitter.onComplete()
        } catch (e: Exception) {
            // tryOnError does not report the error once the subscriber has disposed.
            emitter.tryOnError(e)
        }
    }

    class PngContentWriter(val bitmap: Bitmap) : ContentWriter {
        override fun write(stream: OutputStream) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }
    }

    companion object {
        /** Writes the PNG to cache/barcodes and returns its content URI from the app's file provider. */
        @JvmStatic
        fun saveImageToCache(context: Context, bitmap: Bitmap, barcode: ParsedBarcode): Uri {
            val directory = File(context.cacheDir, "barcodes")
            // The result of mkdirs is ignored, because it is also false when the directory exists.
            directory.mkdirs()
            // The name depends only on the code, so sharing the same code again overwrites the
            // earlier file.
            val file = File(directory, "${barcode.format}_${barcode.schema}_${barcode.date}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The authority must match a FileProvider declared as packageName + ".provider" whose
            // paths cover cache/barcodes. Otherwise getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        }
    }
}
