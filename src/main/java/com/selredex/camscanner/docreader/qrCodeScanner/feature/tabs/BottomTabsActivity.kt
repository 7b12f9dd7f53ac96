/*
 * Installs the navigation listener first, then on a fresh start selects the tab named by the
 * intent. Selecting an item makes the listener build a new fragment and swap it into the
 * container.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.scanner.ScannerFragment
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.databinding.ActivityBottomTabsBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.history.BarcodeHistoryFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.settings.SettingsFragment

/**
 * The QR module's host: four tabs (scan, create, history, settings) under a bottom navigation.
 * Extra "tab" picks the first one (0 scan, 1 create, 2 history, 3 settings).
 */
class BottomTabsActivity : AppCompatActivity() {

    companion object {
        const val TAB_KEY = "tab"
        const val TAB_SCAN = 0
        const val TAB_CREATE = 1
        const val TAB_HISTORY = 2
        const val TAB_SETTINGS = 3
    }

    lateinit var binding: ActivityBottomTabsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBottomTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            val fragment = fragmentFor(item.itemId) ?: return@setOnNavigationItemSelectedListener false
            showFragment(fragment)
            true
        }
        // After recreation the fragment manager restores the shown fragment, so selecting again
        // would replace it.
        if (savedInstanceState == null) {
            // A missing extra opens the scan tab.
            selectTab(intent.getIntExtra(TAB_KEY, TAB_SCAN))
        }
    }

    /** Switches the bottom navigation (and so the shown fragment) to tab [tab]. */
    fun selectTab(tab: Int) {
        // Setting selectedItemId triggers the listener installed in onCreate, which does the
        // fragment swap. Numbers outside 1 to 3, such as 7, fall back to scan.
        binding.bottomNavigationView.selectedItemId = when (tab) {
            TAB_CREATE -> R.id.item_create
            TAB_HISTORY -> R.id.item_history
            TAB_SETTINGS -> R.id.item_settings
            else -> R.id.item_scan
        }
    }

    private fun fragmentFor(itemId: Int): Fragment? = when (itemId) {
        R.id.item_scan -> ScannerFragment()
        R.id.item_create -> CreateBarcodeFragment()
        R.id.item_history -> BarcodeHistoryFragment()
        R.id.item_settings -> SettingsFragment()
        else -> null
    }

    private fun showFragment(fragment: Fragment) {
        // Replaces synchronously and tolerates an already saved state instead of throwing; a swap
        // made then is not part of that saved state.
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout_fragment_container, fragment)
            .commitNowAllowingStateLoss()
    }
}
