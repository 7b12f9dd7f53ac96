/*
 * Handles clicks on several screens with one listener, picking the action from the integer type
 * given at construction and casting the stored target to the host that action needs; a target of
 * the wrong class throws ClassCastException. Type 0 passes two settings-screen strings to a share
 * helper, type 1 dials the scanned barcode's phone number, and type 2 opens the QR vCard editor.
 * Any other type handles a barcode decoded from a file: it either shows it at once or first saves
 * it to history on the io scheduler and shows it from the main thread.
 */
package app.documents.dialogs

import android.content.Intent
import android.view.View
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleObserveOn as ObserveOnSingle
import io.reactivex.schedulers.Schedulers
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateTabFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.scan.file.ScanBarcodeFromFileActivity
import com.zipoapps.premiumhelper.util.m_2
import app.barcode.ResultFormatter
import app.barcode.ScanSettings as Settings
import helpers.ActivityHelper
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema as ContentType
import prefs.SettingsProvider
import com.google.zxing.BarcodeFormat
import storage.BarcodeStore

class ActionClickListener2 : View.OnClickListener {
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
                val string = activity.getString(R.string.share_with_friends)
                m_2.d(
                    activity,
                    string,
                    activity.getString(R.string.solid_scanner_share_app)
                )
            }
            1 -> {
                val activity = target as BarcodeActivity
                val phone = activity.getBarcode().phone
                // A null phone still dials, giving just "tel:" with an empty number.
                val uri = "tel:" + (phone ?: "")
                ActivityHelper.flush()
                activity.startAction(Intent.ACTION_DIAL, uri)
            }

            2 -> {
                val fragment = target as CreateTabFragment
                CreateBarcodeActivity.start(
                    fragment.requireContext(),
                    BarcodeFormat.QR_CODE,
                    ContentType.VCARD,
                    null
                )
            }
            else -> {
                val activity = target as ScanBarcodeFromFileActivity
                val scanResult = activity.scanResult
                // With no decoded result the click does nothing.
                if (scanResult != null) {
                    val barcode = ResultFormatter.toBarcode(scanResult)
                    // The history setting defaults to true, so an unset preference saves the
                    // barcode.
                    if (!SettingsProvider.settings(activity)
                            .get(Settings.ScanOption.SAVE_SCANNED_BARCODES_TO_HISTORY, true)
                    ) {
                        // With history off no loading state is shown and nothing is written.
                        activity.showResult(barcode)
                    } else {
                        // The loading indicator is cleared in both the success and the error
                        // callback, so it cannot stay on after the save finishes.
                        activity.showLoading(true)
                        // Save on a background thread and deliver the result on the main thread
                        val saving = BarcodeStore.save(
                            SettingsProvider.database(activity),
                            barcode,
                            SettingsProvider.settings(activity)
                                .get(Settings.ScanOption.DO_NOT_SAVE_DUPLICATES, false)
                        ).subscribeOn(Schedulers.io())
                        // subscribeOn keeps the save off the main thread, while this observeOn
                        // moves both callbacks onto the activity's main executor so they may touch
                        // views.
                        val observed = ObserveOnSingle(saving, Schedulers.from(androidx.core.content.ContextCompat.getMainExecutor(activity)))
                        // The Long the save emits is ignored; the screen shows the local barcode
                        // object.
                        val observer = ConsumerSingleObserver<Long>(
                            { _ ->
                                activity.showLoading(false)
                                activity.showResult(barcode)
                            },
                            { error ->
                                activity.showLoading(false)
                                activity.showError(error)
                            }
                        )
                        observed.subscribe(observer)
                        // Adding the observer to the activity's disposables ties the pending save
                        // to that container, so disposing it drops the callbacks.
                        activity.disposables.add(observer)
                    }
                }
            }
        }
    }
}
