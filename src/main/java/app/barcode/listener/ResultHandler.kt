/*
 * Handles results for three activities and a settings fragment through one function object, with
 * [mode] choosing the cast and the action. Mode 0 stores a saved barcode's id and reveals its edit
 * controls. Mode 1 wraps a BarcodeImageSaver for the given bitmap in a completable. Mode 2 ends
 * loading and shows a file scan error. Any other mode re-enables the clear history button and
 * shows the error.
 */
package app.barcode.listener

import android.graphics.Bitmap
import android.view.View
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.save.SaveBarcodeAsImageActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.scan.file.ScanBarcodeFromFileActivity
import io.reactivex.internal.operators.completable.CompletableCreate as TaskCompletable
import app.barcode.BarcodeImageSaver
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.settings.SettingsFragment

// Shared callback; [mode] selects which wrapped target handles a call.
class ResultHandler(val target: Any?, val mode: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val activity = target as BarcodeActivity
                val id = o as Long?
                val barcode = activity.getBarcode()
                // A null id throws here, before any view is changed.
                barcode.id = id!!
                activity.button_edit_name.visibility = View.VISIBLE
                // The ?. chain skips this step when the toolbar has no menu or has no item with
                // this id.
                activity.toolbar.menu?.findItem(2131362464)?.isVisible = true
                return Unit
            }
            1 -> {
                val activity = target as SaveBarcodeAsImageActivity
                val bitmap = o as Bitmap
                val barcode = activity.barcode
                val saver = BarcodeImageSaver(activity, barcode, bitmap)
                // Saving starts only when the caller subscribes to the returned completable.
                return TaskCompletable(saver)
            }
            2 -> {
                val activity = target as ScanBarcodeFromFileActivity
                val error = o as Throwable?
                activity.showLoading(false)
                activity.showError(error)
                return Unit
            }
            else -> {
                val fragment = target as SettingsFragment
                val error = o as Throwable?
                fragment.button_clear_history.isEnabled = true
                fragment.showError(error)
                return Unit
            }
        }
    }
}
