/*
 * Runs one of four click actions, chosen by type: printing the current barcode, opening a
 * date-time picker for a picker button, starting the creator for an event QR code, or finishing a
 * fragment's host activity. target is cast in each branch, so it must match the type. A failure
 * while building the print bitmap is shown in an error dialog and ends the click without printing.
 */
package app.barcode.listener

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view.DateTimePickerButton
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeFragment
import app.barcode.BarcodeImageGenerator
import com.google.zxing.BarcodeFormat
import androidx.fragment.app.Fragment as ChildFragmentHost
import androidx.print.PrintHelper as BitmapPrinter
import app.util3.ErrorDialogs
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema
import datetimepicker.DateTimeDialogBuilder
import datetimepicker.ShowDialogRunnable

// type selects which target and action the click handles.
class PrintClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as BarcodeActivity).let {
                val bitmap: Bitmap
                try {
                    // Renders the raw barcode at 1000 by 1000, much larger than the 200 by 200
                    // image used for sharing. Any exception shows the error and returns before a
                    // print job exists.
                    bitmap = BarcodeImageGenerator.generateBitmap(it.getRawBarcode(), 1000, 1000, 3, -1)
                } catch (e: Exception) {
                    ErrorDialogs.showError(it, e)
                    return
                }
                val printer = BitmapPrinter(it)
                printer.scaleMode = 1
                val format = it.getBarcode().format
                val schema = it.getBarcode().schema
                val date = it.getBarcode().date
                // For format F, schema S and date D, the job name is F_S_D.
                val jobName = "${format}_${schema}_$date"
                // Portrait media for a square or tall image, landscape otherwise, in colour.
                printer.printBitmap(jobName, bitmap)
            }
            1 -> (target as DateTimePickerButton).let {
                val context = it.context
                val mainColor: Int = it.context.resources.getColor(2131099782)
                val title = (it.binding.textViewHint as TextView).text.toString()
                val titleTextColor: Int = it.context.resources.getColor(2131099755)
                // The picked value comes back through a PickerListener built with this same button
                // and type 2.
                val listener = PickerListener(it, 2)
                val builder = DateTimeDialogBuilder(context)
                builder.title = title
                builder.listener = listener
                // Minutes are offered in steps of 5, with days, hours and minutes all shown and no
                // date preselected.
                builder.minutesStep = 5
                builder.displayMinutes = true
                builder.displayHours = true
                builder.displayDays = true
                builder.selection.date = null
                val dialog = builder.dialog
                builder.titleTextColor = titleTextColor
                builder.mainColor = mainColor
                // The dialog is not shown immediately; its own handler posts the show 100 ms
                // later.
                dialog.handler.postDelayed(ShowDialogRunnable(dialog), 100L)
            }
            // Starts the creator the same way CalendarClickListener's phone option does, but with
            // the event schema.
            2 -> (target as CreateBarcodeFragment).let { hostFragment ->
                CreateBarcodeActivity.start(
                    hostFragment.requireContext(),
                    BarcodeFormat.QR_CODE,
                    BarcodeSchema.VEVENT,
                    null
                )
            }
            else -> (target as ChildFragmentHost).requireActivity().finish()
        }
    }
}
