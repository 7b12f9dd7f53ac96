/*
 * Serves three activities through one function object, with [mode] deciding how the incoming value
 * is cast and applied. Mode 0 shows a toolbar menu item and an error on a BarcodeActivity. Mode 1
 * wraps a BarcodeFileSaver for the given text in a completable. Any other mode stores a scan
 * result on a ScanBarcodeFromFileActivity and ends its loading state.
 */
package app.barcode.listener

import common.BaseActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.save.SaveBarcodeAsImageActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.scan.file.ScanBarcodeFromFileActivity
import io.reactivex.internal.operators.completable.CompletableCreate as TaskCompletable
import com.google.zxing.Result as ScanResult
import exporting.BarcodeFileSaver

// Shared callback; [mode] selects which wrapped activity handles a call.
class ErrorHandler(val target: BaseActivity, val mode: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val activity = target as BarcodeActivity
                // The error may be null and is passed to showError as is.
                val error = o as Throwable?
                activity.toolbar.menu?.findItem(2131362477)?.isVisible = true
                activity.showError(error)
                return Unit
            }
            1 -> {
                val activity = target as SaveBarcodeAsImageActivity
                // The value must be a non-null String; null fails this cast.
                val text = o as String
                val barcode = activity.barcode
                val saver = BarcodeFileSaver(activity, barcode, text)
                // The saver runs only when the caller subscribes to the returned completable.
                return TaskCompletable(saver)
            }
            else -> {
                val activity = target as ScanBarcodeFromFileActivity
                // A null scan result is accepted and stored.
                activity.scanResult = o as ScanResult?
                activity.binding.buttonScan.isEnabled = true
                activity.showLoading(false)
                return Unit
            }
        }
    }
}
