/*
 * Shows the saved barcodes from the database in a list and lets the user open, delete or clear
 * them. Every database call runs on the io scheduler and reports back on the main executor. Each
 * subscription goes into disposables, which onDestroyView clears, so results that arrive after the
 * view is gone are not delivered. onResume and every successful delete call loadHistory, which
 * reloads the whole list into BarcodeHistoryAdapter and toggles the empty-state text.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.paging.LimitOffsetDataSource
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import app.listeners.DialogOrSaveClickListener
import barcodes.BarcodeFragmentHolder
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode
import dialog.MessageDialogFragment
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import prefs.SettingsProvider

/**
 * History tab: saved codes from Room, newest first. A tap opens one in BarcodeActivity, a long
 * press deletes it; the toolbar's clear item deletes all (after MessageDialogFragment).
 */
class BarcodeHistoryFragment : Fragment(), MessageDialogFragment.MessageDialogListener {

    /**
     * Holds the running database subscriptions. clear() disposes them but leaves the container
     * usable when a new view is created.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created in onViewCreated. loadHistory runs from onResume, which comes after it, so the
     * adapter exists by then.
     */
    private lateinit var adapter: BarcodeHistoryAdapter
    private var emptyView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_barcode_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap is handed to DialogOrSaveClickListener with a holder for this fragment and the
        // barcode. A long press deletes at once, with no confirmation.
        adapter = BarcodeHistoryAdapter(
            onClick = { barcode -> DialogOrSaveClickListener(1, BarcodeFragmentHolder(this), barcode).onClick(requireView()) },
            onLongClick = { barcode -> delete(barcode) }
        )
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_history)!!
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        emptyView = view.findViewById(R.id.text_view_no_history)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.inflateMenu(R.menu.menu_history)
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.item_clear_history) showClearConfirmation()
            true
        }
    }

    override fun onResume() {
        super.onResume()
        loadHistory()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** Reads every saved code (the table's query orders them newest first). */
    fun loadHistory() {
        val database = SettingsProvider.database(requireContext())
        disposables.add(
            Single.fromCallable {
                // Builds a paging source from the query and reads rows 0 up to its count in one
                // call, so the whole table is loaded into one list.
                val source = database.getAll().create() as LimitOffsetDataSource<Barcode>
                source.loadRange(0, source.countItems())
            }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
                .subscribe({ showHistory(it) }, { showError(it) })
        )
    }

    private fun showHistory(barcodes: List<Barcode>) {
        // The adapter replaces its whole list, so reloading never duplicates rows.
        adapter.submit(barcodes)
        emptyView?.visibility = if (barcodes.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Finishes by reloading the full list rather than removing one row; a failure shows a toast.
     */
    private fun delete(barcode: Barcode) {
        disposables.add(
            SettingsProvider.database(requireContext()).delete(barcode.id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
                .subscribe({ loadHistory() }, { showError(it) })
        )
    }

    private fun showClearConfirmation() {
        val dialog = MessageDialogFragment()
        // The confirmation text is passed as a string resource id under MESSAGE_ID_KEY.
        dialog.arguments = Bundle().apply { putInt("MESSAGE_ID_KEY", R.string.dialog_clear_history_message) }
        dialog.show(childFragmentManager, "")
    }

    /**
     * Runs when the clear dialog is confirmed. It deletes every saved code and then reloads, which
     * shows the empty text.
     */
    override fun onMessageConfirmed() {
        disposables.add(
            SettingsProvider.database(requireContext()).deleteAll()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
                .subscribe({ loadHistory() }, { showError(it) })
        )
    }

    private fun showError(error: Throwable?) {
        // Skipped once the fragment is detached, since requireContext would throw then. A null
        // error or message shows an empty toast.
        if (isAdded) Toast.makeText(requireContext(), error?.message ?: "", Toast.LENGTH_SHORT).show()
    }
}
