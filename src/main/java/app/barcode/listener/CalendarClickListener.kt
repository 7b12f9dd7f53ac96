/*
 * Runs one of three click actions, chosen by type. It sends a scanned event barcode to a calendar
 * app, starts the barcode creator for a phone QR code, or continues a start-like-pro screen. Each
 * branch casts target to its own class, so a target that does not match the type throws when
 * clicked.
 */
package app.barcode.listener

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeFragment
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity
import com.google.zxing.BarcodeFormat
import helpers.ActivityHelper
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

// type selects which target and action the click handles.
class CalendarClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as BarcodeActivity).let {
                // An ACTION_INSERT on the events content URI asks a calendar app to create an
                // event. The title, description, location and begin and end times all come from
                // the barcode.
                val calendarIntent = Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events.TITLE, it.getBarcode().eventTitle)
                    .putExtra(CalendarContract.Events.DESCRIPTION, it.getBarcode().eventDescription)
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, it.getBarcode().eventLocation)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.getBarcode().eventStartDate)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.getBarcode().eventEndDate)

                // prepareExternalLaunch is called right before handing off to another app, in the
                // same order ShareClickListener uses for its send intent.
                ActivityHelper.prepareExternalLaunch()
                it.startActivityIfExists(calendarIntent)
            }
            // Passes null where ShareClickListener's clipboard option passes text, and uses the
            // phone schema in place of other.
            1 -> (target as CreateBarcodeFragment).let { hostFragment ->
                CreateBarcodeActivity.start(
                    hostFragment.requireContext(),
                    BarcodeFormat.QR_CODE,
                    BarcodeSchema.PHONE,
                    null
                )
            }
            else -> (target as StartLikeProActivity).proceed()
        }
    }
}
