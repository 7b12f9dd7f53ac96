/*
 * Routes a click to one of several screens chosen by the integer kind given at construction,
 * casting the stored target to the type that branch expects. Depending on kind, the click is
 * forwarded, another screen is started, barcode text is copied, a barcode image is saved or the
 * app's settings page is opened, the scanner zoom steps down, or a refresh callback runs. Pairing
 * each kind with the right target type is the caller's job; a mismatch throws ClassCastException
 * when the click arrives, not at construction.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import app.documents.dialogs.SettingsFragment
import app.scanner.ScannerFragment
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.activities.DocumentEditorActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.save.SaveBarcodeAsImageActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.BottomTabsActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateQrCodeFragment
import com.google.zxing.BarcodeFormat
import helpers.ActivityHelper
import app.norralix.PermissionHelper
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema
import toasts.ToastHolder
import ui.CallbackFragment

class ActionClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 hands the view straight to the editor activity's own click handler.
            0 -> (target as DocumentEditorActivity).onClick(view)
            1 -> {
                val fragment = target as SettingsFragment
                val intent = Intent(
                    fragment.context,
                    BottomTabsActivity::class.java,
                )
                intent.putExtra("tab", 3)
                ActivityHelper.beforeActivityStart(fragment.requireActivity())
                // The activity is started through the fragment rather than its host activity, so
                // the result goes back to the fragment; the helper hook runs before the start.
                fragment.startActivityForResult(intent, 1234)
            }
            2 -> {
                val activity = target as BarcodeActivity
                val barcode = activity.getBarcode()
                // A barcode with null text copies an empty string instead of failing.
                activity.copyToClipboard(barcode.text ?: "")
                Toast.makeText(activity, R.string.barcode_copied, 0).show()
            }
            3 -> {
                val activity = target as SaveBarcodeAsImageActivity
                // Without the permission nothing is saved: the user sees a message and is sent to
                // this app's details page in system settings.
                if (PermissionHelper(activity).isGranted()) {
                    activity.saveAsImage()
                } else {
                    val message = activity.getString(R.string.photo_permission_rejected)
                    // A single shared toast is reused so repeated messages replace each other.
                    val currentToast = ToastHolder.toast
                    // The toast is made once with the application context and kept in the holder;
                    // later calls only change its text, and the held instance is then shown.
                    if (currentToast == null) {
                        val toast = Toast.makeText(activity.applicationContext, message, 1)
                        ToastHolder.toast = toast
                    } else {
                        currentToast.setText(message)
                    }
                    val toast2 = ToastHolder.toast
                    toast2?.show()
                    val intent = Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", activity.packageName, null),
                    )
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.addFlags(268435456)
                    intent.addFlags(1073741824)
                    intent.addFlags(8388608)
                    ActivityHelper.beforeExternalActivityStart()
                    activity.startActivity(intent)
                }
            }
            4 -> {
                val fragment = target as CreateQrCodeFragment
                val context = fragment.requireContext()
                CreateBarcodeActivity.start(context, BarcodeFormat.QR_CODE, BarcodeSchema.APP, null)
            }
            5 -> {
                val fragment = target as ScannerFragment
                val scanner = fragment.codeScanner
                // Zoom drops by one step and stops at zero. For example, zoom 5 with step 2
                // becomes 3, but zoom 2 with step 2 is not greater than the step, so it goes to 0.
                if (scanner.zoom > fragment.zoomStep) {
                    scanner.setZoom(scanner.zoom - fragment.zoomStep)
                } else {
                    scanner.setZoom(0)
                }
                // The slider is set from the scanner after setZoom, so both show the same value;
                // binding must be non-null here, so a click after the view is torn down throws.
                val binding = fragment.binding!!
                val slider = binding.seekBarZoom
                slider.setProgress(scanner.zoom)
            }
            else -> {
                val fragment = target as CallbackFragment
                // Every kind not listed above runs the fragment's stored UI refresh callback.
                fragment._updateUi.invoke()
            }
        }
    }
}
