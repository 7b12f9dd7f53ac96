/*
 * Runs one of several screen actions on a click, chosen by the kind fixed at construction, after
 * casting the untyped target to the type that branch expects. Kind 0 hands the settings screen's
 * activity to NavigationHooks with the source "settings". Kind 1 launches the app whose package is
 * stored on the current barcode, and kind 3 starts barcode creation for a QR code with the OTHER
 * schema. An unlisted kind runs the ClickableAction callback, and a target of the wrong type for
 * its kind makes the cast throw.
 */
package app.documents.dialogs

import actions.ClickableAction
import android.content.Intent
import android.view.View
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.save.SaveBarcodeAsImageActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateQrCodeFragment
import com.google.zxing.BarcodeFormat as CodeFormat
import hooks.NavigationHooks
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        var intent: Intent? = null
        when (kind) {
            0 -> NavigationHooks.openForSource((target as SettingsFragment).requireActivity(), "settings")
            1 -> {
                val activity = target as BarcodeActivity
                val state = BarcodeActivity.DEFAULT_STATE
                val packageManager = activity.packageManager
                if (packageManager != null)  {
                    // A null package becomes an empty string. When no launch intent is found,
                    // intent stays null and the click does nothing, so beforeExternalLaunch runs
                    // only when a launch follows.
                    intent = packageManager.getLaunchIntentForPackage(activity.getBarcode().appPackage ?: "")
                }
                if (intent != null) {
                    NavigationHooks.beforeExternalLaunch()
                    activity.launchIntent(intent)
                }
            }

            2 -> {
                SaveBarcodeAsImageActivity.DEFAULT_STATE
                (target as SaveBarcodeAsImageActivity).finish()
            }

            3 -> {
                val fragment = target as CreateQrCodeFragment
                CreateBarcodeActivity.PERMISSIONS
                CreateBarcodeActivity.Companion.start(fragment.requireContext(), CodeFormat.QR_CODE, BarcodeSchema.OTHER, null)
            }

            4 -> com.vungle.ads.M_2.e(target as com.vungle.ads.M_2, view)
            else -> (target as ClickableAction).onClick.invoke()
        }
    }
}
