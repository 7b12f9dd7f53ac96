/*
 * Handles a click by the kind fixed at construction, casting target to that branch's type, so a
 * mismatched pair throws. Kind 0 passes the settings fragment's child fragment manager to an
 * external call. Kind 1 opens barcode creation for a QR code with the URL schema. Kind 2 and any
 * other kind pass the target and the clicked view to static handlers.
 */
package app.documents.dialogs

import android.view.View
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateQrCodeFragment
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import com.google.zxing.BarcodeFormat as CodeFormat
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

class AdClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragmentManager = (target as SettingsFragment).childFragmentManager
                com.zipoapps.premiumhelper.e_2.a_2.a().o.f(fragmentManager, -1, null, null)
            }

            1 -> {
                val fragment = target as CreateQrCodeFragment
                CreateBarcodeActivity.PERMISSIONS
                CreateBarcodeActivity.Companion.start(fragment.requireContext(), CodeFormat.QR_CODE, BarcodeSchema.URL, null)
            }

            2 -> com.vungle.ads.M_2.c(target as com.vungle.ads.M_2, view)
            else -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, view)
        }
    }
}
