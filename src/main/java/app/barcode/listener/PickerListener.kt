package app.barcode.listener

import com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view.DateTimePickerButton
import datetimepicker.DateTimeDialogBuilder
import java.util.Date

// type selects which target takes the picked date.
class PickerListener(val target: Any, val type: Int) : DateTimeDialogBuilder.Listener {

    /** type 2 sets the picked date on a DateTimePickerButton. */
    override fun onDateSelected(date: Date) {
        // Any type other than 2 ignores the picked date.
        when (type) {
            // Stored as milliseconds since the epoch.
            2 -> (target as DateTimePickerButton).dateTime = date.time
        }
    }
}
