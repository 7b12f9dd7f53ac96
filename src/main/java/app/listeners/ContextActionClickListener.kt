/*
 * Handles clicks for three targets picked by kind, each reached by casting the stored context-menu
 * listener. Kind 0 closes a dialog, kind 1 passes the current raw barcode to the save-as-image
 * screen, and any other kind opens barcode creation for a QR code with the MECARD schema. The
 * listener must be the type the kind implies, or the cast throws on click.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.view.View

import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.save.SaveBarcodeAsImageActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateQrCodeFragment
import com.google.zxing.BarcodeFormat
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

class ContextActionClickListener(
    val listener: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = listener as Dialog
                dialog.dismiss()
            }
            1 -> {
                val activity = listener as BarcodeActivity
                val barcode = activity.getRawBarcode()
                val intent = Intent(activity, SaveBarcodeAsImageActivity::class.java)
                intent.putExtra("BARCODE_KEY", barcode)
                // The barcode rides along in the intent under BARCODE_KEY, and the new screen is
                // started from the barcode activity itself.
                activity.startActivity(intent)
            }
            else -> {
                val fragment = listener as CreateQrCodeFragment
                val context = fragment.requireContext()
                // Any kind other than 0 and 1 lands here, so no kind value is rejected.
                CreateBarcodeActivity.start(context, BarcodeFormat.QR_CODE, BarcodeSchema.MECARD, null)
            }
        }
    }
}
