package app.barcode

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/** Writes one file's bytes to a stream the exporter opens. */
interface ContentWriter {
    @Throws(IOException::class)
    fun write(stream: OutputStream)
}

/**
 * Saves a code's image where the user finds it: a PNG in Pictures, an SVG in Download. From
 * Android 10 through MediaStore, before that as a file in the public folder (which needs the
 * storage permission), then handed to the media scanner. The name is format_schema_date.
 */
object BarcodeExporter {

    @JvmStatic
    fun fileName(barcode: Barcode, extension: String): String =
        "${barcode.format}_${barcode.schema}_${barcode.date}.$extension"

    @JvmStatic
    @Throws(IOException::class)
    fun save(context: Context, barcode: Barcode, mimeType: String, writer: ContentWriter): Uri {
        // Any type other than image/png is written as an SVG into Download with an .svg extension.
        val isImage = mimeType == "image/png"
        val name = fileName(barcode, if (isImage) "png" else "svg")
        // From Android 10 (API 29) the file is created through MediaStore under a relative path
        // instead of a raw public path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_DOWNLOADS
            )
            val collection = if (isImage) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            }
            val resolver = context.contentResolver
            // insert returns null when the provider cannot create the entry, and that counts as a
            // failure.
            val uri = resolver.insert(collection, values) ?: throw IOException("Could not create $name")
            val stream = resolver.openOutputStream(uri) ?: throw IOException("Could not open $uri")
            // use closes the stream even when the writer throws.
            stream.use { writer.write(it) }
            return uri
        }
        @Suppress("DEPRECATION")
        val directory = Environment.getExternalStoragePublicDirectory(
            if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_DOWNLOADS
        )
        // mkdirs also returns false for a directory that already exists, so existence is checked
        // first.
        if (!directory.exists() && !directory.mkdirs()) {
            throw IOException("Could not create $directory")
        }
        val file = File(directory, name)
        // A file with the same name is truncated and overwritten, for example the same code saved
        // twice: QR_CODE_URL_1700000000000.png.
        FileOutputStream(file).use { writer.write(it) }
        // The media scanner is told about the new file so galleries list it. A null callback means
        // nothing waits for the scan.
        MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf(mimeType), null)
        return Uri.fromFile(file)
    }
}
