/*
 * Closes one of three targets chosen by type. It finishes the barcode activity, records a negative
 * rate-dialog answer before dismissing the dialog, or finishes the relaunch premium activity. Any
 * type other than 0 and 1 takes the last case.
 */
package app.barcode.listener

import android.view.View
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.rate.RateDialog
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity

// type selects which target the click closes.
class ExitClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as BarcodeActivity).finish()
            1 -> (target as RateDialog).let {
                PremiumHelper.getInstance().analytics.trackRateDialogAction("negative")
                it.dismissAllowingStateLoss()
            }
            else -> (target as RelaunchPremiumActivity).finish()
        }
    }
}
