/*
 * Runs one of five click actions, chosen by the integer type given at construction, and casts
 * target to the class that action needs. The actions copy barcode text, dismiss a rate dialog,
 * start a premium purchase, open file scanning, or open the supported-formats screen. The caller
 * must pair type and target correctly: a mismatch is not caught when the listener is built, only
 * when a click casts target and throws ClassCastException.
 */
package app.barcode.listener

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.scan.file.ScanBarcodeFromFileActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.settings.formats.SupportedFormatsActivity
import com.zipoapps.premiumhelper.ui.rate.RateDialog
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import com.zipoapps.premiumhelper.util.ScopeUtils
import app.scanner.ScannerFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.settings.SettingsFragment
import kotlinx.coroutines.launch

// type selects which target and action the click handles.
class ActionClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // Copies the barcode's text to the clipboard and confirms with a short toast on the
            // same activity.
            0 -> (target as BarcodeActivity).let {
                it.copyToClipboard(it.getBarcode().text)
                Toast.makeText(it, R.string.copied, Toast.LENGTH_SHORT).show()
            }
            1 -> (target as RateDialog).dismissAllowingStateLoss()
            2 -> (target as RelaunchPremiumActivity).let {
                // If no offer is loaded, the click does nothing. Otherwise the purchase start is
                // tracked first, and only then is the purchase launched in a coroutine from the
                // activity's scope.
                it.offer?.let { item ->
                    it.premiumHelper.billingEvents.trackPurchaseStarted(it.source, item.getSku())
                    ScopeUtils.getScope(it).launch {
                        it.startPurchase()
                    }
                }
            }
            3 -> {
                // requireActivity throws if the scanner fragment is not attached, so this click
                // must only come while it is shown.
                val context: Context = (target as ScannerFragment).requireActivity()
                context.startActivity(Intent(context, ScanBarcodeFromFileActivity::class.java))
            }
            else -> {
                // Every type other than 0 to 3 lands here, so an unexpected type still needs a
                // SettingsFragment target.
                val context: Context = (target as SettingsFragment).requireActivity()
                context.startActivity(Intent(context, SupportedFormatsActivity::class.java))
            }
        }
    }
}
