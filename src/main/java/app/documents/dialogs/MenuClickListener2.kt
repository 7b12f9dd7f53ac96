/*
 * Chooses one of four click actions from the type given at construction and casts the target to
 * the host that action expects. Type 0 acts on a settings fragment: the first click calls a helper
 * and clears the fragment's firstLoad flag, and later clicks post a delayed runnable instead. Type
 * 1 opens the barcode's URL, type 2 prepares and shows a spinner's dialog, and any other type
 * opens the QR editor for Wi-Fi settings.
 */
package app.documents.dialogs

import android.content.Intent
import android.os.Handler
import android.view.View
import binding.CallbackBinder
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateTabFragment
import helpers.ActivityHelper
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema as ContentType
import com.google.zxing.BarcodeFormat
import widget.DialogSpinner

class MenuClickListener2 : View.OnClickListener {
    val target: Any
    val type: Int
    constructor(target: Any, type: Int) {
        this.target = target
        this.type = type
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = target as SettingsFragment
                // firstLoad is cleared right after its branch runs, so only the first click takes
                // it and every later click takes the delayed path.
                if (fragment.firstLoad) {
                    val act = fragment.requireActivity()
                    com.zipoapps.premiumhelper.d_2.a_2.a(act)
                    fragment.firstLoad = false
                } else {
                    // The no-argument Handler binds to the calling thread's Looper, the main
                    // thread for a click, so FragmentRunnable runs there 1500 ms later.
                    Handler().postDelayed(FragmentRunnable(fragment, 0), 1500)
                }
            }
            1 -> {
                val activity = target as BarcodeActivity
                ActivityHelper.flush()
                val url = activity.getBarcode().url
                // A null URL is passed as an empty string rather than skipping the action.
                activity.startAction(Intent.ACTION_VIEW, url ?: "")
            }
            2 -> {
                val spinner = target as DialogSpinner
                val dialog = spinner.dialog
                val callback = spinner.callback
                if (callback != null) {
                    // The callback is bound only when one is set, so a spinner without one still
                    // opens its dialog.
                    CallbackBinder.bind(spinner, callback)
                }

                // Move the list back to its first item before the dialog is shown
                val listView = dialog.listView
                if (listView != null) {
                    // setSelectionAfterHeaderView moves the list to its first item below any
                    // headers.
                    listView.setSelectionAfterHeaderView()
                }

                dialog.show()
            }
            else -> {
                val fragment = target as CreateTabFragment
                CreateBarcodeActivity.start(
                    fragment.requireContext(),
                    BarcodeFormat.QR_CODE,
                    ContentType.WIFI,
                    null
                )
            }
        }
    }
}
