/*
 * Runs one of three click actions, chosen by type: sharing the current barcode as a PNG through a
 * send intent, starting the QR creator prefilled with the clipboard's first item, or finishing the
 * settings screen's activity. Each branch casts target to its own class, so the type passed in
 * must match it. Failures are handled differently: an image failure shows an error dialog and
 * stops, while a clipboard failure still opens the creator.
 */
package app.barcode.listener

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeFragment
import app.barcode.BarcodeImageGenerator
import app.barcode.BarcodeImageSaver
import com.google.zxing.BarcodeFormat
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.settings.SettingsFragment
import helpers.ActivityHelper
import app.util3.ErrorDialogs
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

// type selects which target and action the click handles.
class ShareClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as BarcodeActivity).let {
                val uri: Uri
                try {
                    // A 200 by 200 bitmap is saved to the cache and exposed as a URI. Any failure
                    // shows an error dialog and returns before the intent is built.
                    uri = BarcodeImageSaver.saveImageToCache(
                        it,
                        BarcodeImageGenerator.generateBitmap(it.getRawBarcode(), 200, 200, 1, -1),
                        it.getBarcode()
                    )
                } catch (e: Exception) {
                    ErrorDialogs.showError(it, e)
                    return
                }
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/png"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // The read grant lets the receiving app open the cached image URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // prepareExternalLaunch runs just before leaving for another app, as in
                // CalendarClickListener.
                ActivityHelper.prepareExternalLaunch()
                it.startActivityIfExists(intent)
            }
            1 -> (target as CreateBarcodeFragment).let { hostFragment ->
                val activity = hostFragment.requireActivity()
                val format = BarcodeFormat.QR_CODE
                val schema = BarcodeSchema.OTHER
                // text stays empty when there is no clipboard manager, no clip, a clip with zero
                // items, or an exception while reading. The creator opens in every one of these
                // cases.
                var text = ""
                try {
                    val context: Context = hostFragment.requireActivity()
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE. The as? cast gives
                    // null instead of throwing if something else is returned.
                    val manager = context.getSystemService("clipboard") as? ClipboardManager
                    if (manager != null) {
                        val primaryClip = manager.primaryClip
                        if (primaryClip != null && primaryClip.itemCount != 0) {
                            // Only the first clip item is used; any later items are ignored.
                            text = primaryClip.getItemAt(0).text.toString()
                        }
                    }
                } catch (e: Exception) {
                    // Clipboard not readable; keep the empty text.
                }
                CreateBarcodeActivity.start(activity, format, schema, text)
            }
            else -> (target as SettingsFragment).requireActivity().finish()
        }
    }
}
