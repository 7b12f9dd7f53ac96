/*
 * Maps overflow menu clicks to actions: scan from a file opens its activity, and history and
 * settings switch tabs only when the host is a BottomTabsActivity. It returns true for these three
 * ids and false for any other item, so the menu can handle it.
 */
package app.scanner

import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.BottomTabsActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.scan.file.ScanBarcodeFromFileActivity

/**
 * The scanner's overflow menu (R.menu.popup_menu): scan from a file, history, settings.
 */
class ScannerMenuListener(val fragment: ScannerFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = fragment.requireActivity()
        when (item.itemId) {
            R.id.item_scan_from_file -> activity.startActivity(Intent(activity, ScanBarcodeFromFileActivity::class.java))
            R.id.item_history -> (activity as? BottomTabsActivity)?.selectTab(BottomTabsActivity.TAB_HISTORY)
            R.id.item_settings -> (activity as? BottomTabsActivity)?.selectTab(BottomTabsActivity.TAB_SETTINGS)
            else -> return false
        }
        return true
    }
}
