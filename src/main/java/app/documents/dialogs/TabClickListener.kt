/*
 * Handles a click by kind. Kind 0 builds a searchable bottom-sheet language picker for the
 * settings fragment. Kind 1 opens a name dialog preloaded with the current barcode's name. Kind 2
 * starts QR creation with the SMS schema. Any other kind flips the scanner's flash icon and the
 * code scanner's toggle. Each branch casts target to its own type, so a wrong target for a kind
 * throws.
 */
package app.documents.dialogs

import android.os.Bundle
import android.view.View
import app.docs.ui.DocumentSearchAdapter
import helpers.AppUtils
import app.scanner.ScannerFragment
import dialog.TextInputDialogFragment as BarcodeNameDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateQrCodeFragment
import com.google.zxing.BarcodeFormat as CodeFormat
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema
import ui.binding.AbstractListBinding

class TabClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as SettingsFragment
                // The non-null assertion throws when the fragment has no context, for example when
                // it is detached.
                val dialog: BottomSheetDialog  = BottomSheetDialog(fragment.context!!)
                val binding = androidx.databinding.d_2.b(fragment.layoutInflater) as AbstractListBinding
                val rootView = binding.root
                val searchView = binding.searchView
                dialog.setContentView(rootView)
                val listView = binding.listView
                listView.isNestedScrollingEnabled = true
                // Tapping the sheet's image dismisses the dialog through SheetDismissListener.
                // This is the way out, since outside taps are disabled below.
                binding.imageView.setOnClickListener(SheetDismissListener(dialog))
                val currentLang = fragment.prefs.getLanguage2()

                // The stored preference defaults to true when absent. In that case the highlighted
                // entry is the localized "system" label; otherwise it is the language from
                // getLanguage2.
                val systemLang = if (fragment.prefs.prefs.getBoolean("pref_system", true)) {
                    fragment.getString(R.string.system)
                } else {
                    currentLang
                }
                // Picking a language goes to LanguageChangeListener, which gets both the fragment
                // and the dialog.
                val adapter = DocumentSearchAdapter(fragment.context, AppUtils.getLanguages(fragment.context), systemLang, LanguageChangeListener(fragment, dialog))
                listView.adapter = adapter

                // Each query change is forwarded to the adapter through SearchQueryListener.
                searchView.setOnQueryTextListener(SearchQueryListener(adapter))
                // The search view is expanded and then cleared of focus, so the field shows open
                // without holding input focus.
                searchView.onActionViewExpanded()
                searchView.clearFocus()
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }

            1 -> {
                val activity = target as BarcodeActivity
                BarcodeActivity.DEFAULT_STATE
                val barcode = activity.getBarcode().name
                val dialog = BarcodeNameDialog()
                val bundle = Bundle()
                // The name may be null and is passed as is under "NAME_KEY".
                bundle.putString("NAME_KEY", barcode)
                dialog.arguments = bundle
                dialog.show(activity.supportFragmentManager, "")
            }

            2 -> {
                CreateBarcodeActivity.PERMISSIONS
                (target as CreateQrCodeFragment).requireContext().let { ctx ->
                    CreateBarcodeActivity.Companion.start(ctx, CodeFormat.QR_CODE, BarcodeSchema.SMS, null)
                }
            }

            else -> {
                val fragment = target as ScannerFragment
                val lensIndicator = fragment.binding!!.imageViewFlash
                // The icon's activated state and the scanner toggle are each inverted from their
                // own current values, so they stay in step only if they started in step. binding!!
                // throws when the view binding is null.
                lensIndicator.isActivated = !fragment.binding!!.imageViewFlash.isActivated
                val codeScanner = fragment.codeScanner
                codeScanner.setToggled(!codeScanner.isToggled)
            }
        }
    }

}
