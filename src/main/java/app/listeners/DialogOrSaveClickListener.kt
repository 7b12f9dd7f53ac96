/*
 * Dispatches a click by kind, using a target and a payload fixed at construction. Kind 0 gives the
 * text-to-PDF activity and its dialog to that activity's static dialog handler; any other kind
 * opens the barcode screen for the payload barcode from the holder's fragment.
 */
package app.listeners

import android.app.Dialog
import android.view.View

import barcodes.BarcodeFragmentHolder
import com.selredex.camscanner.docreader.activities.TextToPDFActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode

class DialogOrSaveClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> TextToPDFActivity.handleDialogClick(target as TextToPDFActivity, payload as Dialog)
            else -> {
                val holder = target as BarcodeFragmentHolder
                val barcode = payload as Barcode
                // requireActivity throws if the holder's fragment is not attached when the click
                // arrives.
                BarcodeActivity.start(
                    holder.fragment.requireActivity(),
                    barcode,
                )
            }
        }
    }
}
