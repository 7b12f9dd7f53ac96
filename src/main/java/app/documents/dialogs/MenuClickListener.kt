/*
 * Handles a click by kind. Kind 0 opens the bottom tabs screen with the "tab" extra set to 2. Kind
 * 1 copies the current barcode's text to the clipboard, or an empty string when it is null, and
 * shows a short copied toast. Kind 2 starts QR creation with the BOOKMARK schema. Any other kind
 * shows the scanner fragment's popup menu anchored on the clicked view, with item clicks handled
 * by a ScannerMenuListener built around that fragment.
 */
package app.documents.dialogs

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import com.selredex.camscanner.docreader.R
import app.scanner.ScannerFragment
import app.scanner.ScannerMenuListener
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.BottomTabsActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateQrCodeFragment
import com.google.zxing.BarcodeFormat as CodeFormat
import hooks.NavigationHooks
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema
import androidx.appcompat.view.ContextThemeWrapper as ThemedContext

class MenuClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as SettingsFragment
                val intent = Intent(fragment.context, BottomTabsActivity::class.java)
                intent.putExtra("tab", 2)
                // The hook receives the hosting activity and runs before startActivity, so it sees
                // the navigation before the new screen starts.
                NavigationHooks.beforeNavigation(fragment.requireActivity())
                fragment.startActivity(intent)
            }

            1 -> {
                val activity = target as BarcodeActivity
                BarcodeActivity.DEFAULT_STATE
                activity.copyToClipboard(activity.getBarcode().text ?: "")
                Toast.makeText(activity, R.string.msg_copied, Toast.LENGTH_SHORT).show()

            }

            2 -> {
                CreateBarcodeActivity.PERMISSIONS
                CreateBarcodeActivity.Companion.start(
                    (target as CreateQrCodeFragment).requireContext(),
                    CodeFormat.QR_CODE, BarcodeSchema.BOOKMARK, null
                )
            }

            else -> {
                val fragment = target as ScannerFragment
                fragment.requireActivity()
                // Any exception while building, inflating or showing the menu is caught here, and
                // the click then has no visible effect.
                try {
                    // Wrapping the fragment's context in the PopupMenuCustom theme makes the popup
                    // take that style instead of the activity's.
                    val contextThemeWrapper = ThemedContext(fragment.context, R.style.PopupMenuCustom)
                    val menu = PopupMenu(contextThemeWrapper, view)
                    try {
                        // Look up the popup's field by name and call the configured method on it with false
                        for (field in menu.javaClass.declaredFields) {
                            // Fields are matched by exact name from the fragment. For a match, the
                            // object's class is looked up by its runtime name, and its public
                            // method named by the fragment that takes one primitive boolean is
                            // called. If no field matches, nothing is called.
                            if (field.name == fragment.popupFieldName) {
                                field.isAccessible = true
                                val call = field.get(menu)
                                val mPopup = Class.forName(
                                    call.javaClass.name
                                )
                                    .getMethod(fragment.popupMethodName, *arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType))
                                mPopup.invoke(call, false)
                            }
                        }
                    } catch(e: Exception) {
                        // Reflection failures are only printed, so the menu is still inflated and
                        // shown without that setting.
                        e.printStackTrace()
                    }
                    menu.menuInflater.inflate(R.menu.popup_menu, menu.menu)
                    menu.setOnMenuItemClickListener(ScannerMenuListener(fragment))
                    menu.show()
                } catch (e3: Exception) {
                }
            }
        }
    }
}
