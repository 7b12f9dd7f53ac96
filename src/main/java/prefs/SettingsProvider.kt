/*
 * Static entry points, callable from Java through @JvmStatic, that hand out ScanSettings for a
 * context or a fragment's context, and the history database from BarcodeDatabase.getInstance.
 */
package prefs

import android.content.Context
import androidx.fragment.app.Fragment
import app.barcode.ScanSettings
import com.selredex.camscanner.docreader.qrCodeScanner.usecase.BarcodeDatabase

/**
 * Where the QR module's screens get their settings and their history database.
 */
object SettingsProvider {
    @JvmStatic
    fun getSettings(context: Context): ScanSettings = ScanSettings.of(context)

    /**
     * requireContext throws when the fragment is not attached.
     */
    @JvmStatic
    fun getSettings(fragment: Fragment): ScanSettings = ScanSettings.of(fragment.requireContext())

    @JvmStatic
    fun settings(context: Context): ScanSettings = ScanSettings.of(context)

    @JvmStatic
    fun database(context: Context): BarcodeDatabase = BarcodeDatabase.getInstance(context)
}
