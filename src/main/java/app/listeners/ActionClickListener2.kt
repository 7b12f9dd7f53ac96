/*
 * Runs one of four click actions chosen by the integer mode, and casts source to the type that
 * action needs. Mode 0 dismisses a dialog. Mode 1 launches an ActivityTask coroutine from the
 * settings screen. Mode 2 builds an email-send intent from the current barcode. Any other value
 * pushes an updated view state. A source of the wrong type for its mode throws ClassCastException
 * when the view is clicked.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import app.documents.dialogs.SettingsFragment
import com.selredex.camscanner.docreader.activities.MainActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import helpers.ActivityHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import premiumtasks.ActivityTask
import viewstate.StateHolder
import viewstate.ViewState

class ActionClickListener2(val source: Any, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                (source as Dialog).dismiss()
            }

            1 -> {
                // requireActivity throws if the fragment is detached, and the result must be a
                // MainActivity or the cast fails.
                val activity = (source as SettingsFragment).requireActivity() as MainActivity
                val premiumHelper = com.zipoapps.premiumhelper.e_2.a_2.a()
                @Suppress("UNCHECKED_CAST")
                CoroutineScope(Dispatchers.Main).launch(
                    block = ActivityTask(premiumHelper, activity, null) as suspend CoroutineScope.() -> Unit
                )
            }

            2 -> {
                val barcodeActivity = source as BarcodeActivity
                val emailAddress: String? = barcodeActivity.getBarcode().email
                // A null email becomes an empty string, which gives the bare URI "mailto:" and an
                // empty recipient array below.
                val data = Uri.parse("mailto:" + emailAddress.orEmpty())
                val intent = Intent(Intent.ACTION_SEND, data)
                intent.type = "text/plain"
                intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(emailAddress.orEmpty())
                )
                // Subject and body read the barcode again for each extra, and null values become
                // empty strings.
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    barcodeActivity.getBarcode().subject.orEmpty()
                )
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    barcodeActivity.getBarcode().body.orEmpty()
                )
                ActivityHelper.onExternalAction()
                barcodeActivity.launchIntent(intent)
            }

            else -> {
                val channel = (source as StateHolder).controller
                // Modes 0, 1 and 2 are handled above, so this branch covers every other value. It
                // copies the controller's current state with the listed arguments and feeds the
                // copy back through the same controller.
                channel.update(ViewState.copyOf(channel.state, true, 0, 0, null, null, 30))
            }
        }
    }
}
