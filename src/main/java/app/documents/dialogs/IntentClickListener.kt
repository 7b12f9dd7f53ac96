/*
 * Routes clicks to one of four actions by the type fixed at construction, casting the target to
 * the matching host. Type 0 opens the configured rate-us link from the settings screen, and type 1
 * asks a browser to insert the scanned barcode as a bookmark. Type 2 simply dismisses a rate
 * dialog, and any other type opens the QR editor for a geographic location. A target of the wrong
 * class throws ClassCastException.
 */
package app.documents.dialogs

import android.content.Intent
import android.net.Uri
import android.view.View
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateTabFragment
import com.zipoapps.premiumhelper.e_2
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog
import com.zipoapps.premiumhelper.util.G_2
import config.OtherConstants
import helpers.ActivityHelper
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema as ContentType
import com.google.zxing.BarcodeFormat

class IntentClickListener : View.OnClickListener {
    val target: Any
    val type: Int
    constructor(target: Any, type: Int) {
        this.target = target
        this.type = type
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val activity = (target as SettingsFragment).requireActivity()
                G_2.m(
                    activity,
                    e_2.a_2.a().i.g(OtherConstants.rate_us_link)
                )
            }
            1 -> {
                val activity = target as BarcodeActivity
                val intent = Intent(
                    Intent.ACTION_INSERT,
                    Uri.parse("content://browser/bookmarks")
                )
                val title = activity.getBarcode().title
                intent.putExtra("title", title ?: "")
                val url = activity.getBarcode().url
                intent.putExtra("url", url ?: "")
                ActivityHelper.flush()
                // The intent is passed to startActivityIfExists rather than startActivity.
                activity.startActivityIfExists(intent)
            }

            // This only closes the dialog; no rating is recorded here, unlike the positive button
            // handled in DialogClickListener.
            2 -> (target as RateBarDialog).dismissAllowingStateLoss()
            else -> {
                val fragment = target as CreateTabFragment
                CreateBarcodeActivity.start(
                    fragment.requireContext(),
                    BarcodeFormat.QR_CODE,
                    ContentType.GEO,
                    null
                )
            }
        }
    }
}
