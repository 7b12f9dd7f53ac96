package app.scanner

import app.barcode.ScanSettings
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode
import com.selredex.camscanner.docreader.qrCodeScanner.usecase.BarcodeDatabase
import io.reactivex.Single
import prefs.SettingsProvider
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.scan.file.ScanBarcodeFromFileActivity

/**
 * kind selects the job and fixes what target and v must be: 0 a ScannerFragment with a Long id, 1
 * a ScanBarcodeFromFileActivity with a Long id, anything else a BarcodeDatabase with a List of Barcode.
 */
class ResultHandler(val target: Any?, val argument: Barcode, val kind: Int) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        when (kind) {
            0 -> {
                val id = v as Long
                val self = target as ScannerFragment
                // Stored before branching so continuous scanning can still see the last result.
                self.lastBarcode = argument
                if (SettingsProvider.getSettings(self).isEnabled(ScanSettings.ScanOption.CONTINUOUS_SCANNING, false)) {
                    self.restartScanning(true)
                } else {
                    val barcode = argument.copy(id = id)
                    val requireActivity = self.requireActivity()
                    BarcodeActivity.start(requireActivity, barcode)
                }
                return Unit
            }
            1 -> {
                val self = target as ScanBarcodeFromFileActivity
                val id = v as Long
                self.showBarcode(argument.copy(id = id))
                return Unit
            }
            else -> {
                val self = target as BarcodeDatabase
                // An empty list means the barcode is new, so it is inserted and the insert's
                // result is returned.
                val found = v as List<Barcode>
                // Reuse the stored barcode's id when it already exists
                return if (found.isEmpty()) {
                    self.save(argument)
                } else {
                    val id = found[0].id
                    // When the barcode already exists, its stored id is wrapped so both branches
                    // return a comparable result.
                    Single.just(id)
                }
            }
        }
    }
}
