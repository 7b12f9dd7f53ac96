/*
 * Dispatches clicks by the type fixed at construction, casting the target to the host each branch
 * expects. Type 0 reads a configured upgrade link and passes it with the hosting MainActivity to a
 * helper. Type 1 opens an SMS composer addressed to the barcode's phone and pre-filled with its
 * message body. Any other type is the positive action of a rate dialog: it reads the dialog's
 * source flag, launches a coroutine, records analytics events, marks the dialog and dismisses it.
 */
package app.documents.dialogs

import android.content.Intent
import android.net.Uri
import android.view.View
import com.selredex.camscanner.docreader.activities.MainActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.zipoapps.premiumhelper.e_2
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog
import com.zipoapps.premiumhelper.util.G_2
import com.zipoapps.premiumhelper.util.H_2
import com.zipoapps.premiumhelper.util.r_2
import config.OtherConstants
import coroutines.Launcher
import helpers.ActivityHelper

class DialogClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The extra MainActivity cast throws if the settings fragment sits in another
                // activity.
                val activity = (target as SettingsFragment).requireActivity() as MainActivity
                G_2.m(
                    activity,
                    e_2.a_2.a().i.g(OtherConstants.upgrade_message_link)
                )
            }

            1 -> {
                val activity = target as BarcodeActivity
                val phone = activity.getBarcode().phone
                val intent = Intent(
                    Intent.ACTION_SENDTO, Uri.parse(
                        "sms:" + (phone ?: "")
                    )
                )
                val body = activity.getBarcode().smsBody
                // Messaging apps read the body from the "sms_body" extra; a null body becomes an
                // empty string, and a null phone leaves the "sms:" address empty.
                intent.putExtra("sms_body", body ?: "")
                ActivityHelper.flush()
                activity.startActivityIfExists(intent)
            }

            else -> {
                val dialog = target as RateBarDialog
                val activity = dialog.requireActivity()
                val isTop =
                    dialog.arguments?.getBoolean("rate_source", false) ?: false
                Launcher.launch(r_2.g(activity), null, null, H_2(isTop, activity, null), 3)
                e_2.a_2.a().h.k("positive")
                dialog.e(5, "rate")
                e_2.a_2.a().j.p("Rate_us_positive")
                dialog.d = true
                // Dismissing allowing state loss avoids an exception when the dialog's state has
                // already been saved.
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
