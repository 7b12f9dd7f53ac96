/*
 * Adapts one wrapped object to a consumer and a preference click listener, casting [target] to
 * whatever type the called method needs. accept hands the value to a barcode callback when [mode]
 * is 0 and to a file-scan callback for any other mode. onPreferenceClick needs a Context target
 * and shows the rate dialog from that context's support fragment manager.
 */
package app.barcode.listener

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.scan.file.ScanBarcodeFromFileActivity
import com.zipoapps.premiumhelper.Premium
import com.zipoapps.premiumhelper.PremiumHelper
import functions.Consumer

// Shared callback; [mode] selects which wrapped target handles a call.
class ActionCallback(val target: Any?, val mode: Int) : Consumer<Any?>, Preference.OnPreferenceClickListener {

    override fun accept(o: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 requires a BarcodeCallback target; any other target type fails this cast
                // with ClassCastException.
                val callback = target as BarcodeCallback
                callback.invoke(o)
            }
            else -> {
                // Every nonzero mode lands here, negative values included.
                val callback = target as ScanBarcodeFromFileActivity.FileScanCallback
                callback.invoke(o)
            }
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = target as Context
        Premium.getInstance()
        // A Context that is not an AppCompatActivity gets no dialog, yet the click is still
        // reported as handled.
        val activity: FragmentActivity? = if (context is AppCompatActivity) context else null
        if (activity != null) {
            val supportFragmentManager: FragmentManager = activity.supportFragmentManager
            PremiumHelper.getInstance().rateHelper.showRateDialog(supportFragmentManager, -1, "preferences", null)
        }
        // Returning true tells the preference framework the click was consumed, so no default
        // handling follows.
        return true
    }
}
