/*
 * Lets the user pick an installed app and turns the choice into an APP-schema code. onCreateView
 * starts loadApps, which queries launcher activities on a background thread and posts the sorted
 * list back to the main thread as an AppAdapter. Tapping a row calls selectApp, which stores the
 * package in selectedPackage and asks the host CreateBarcodeActivity to create the code at once.
 * isValid and getBarcodeText both read selectedPackage, so nothing is valid until a row has been
 * tapped.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr

import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.databinding.FragmentCreateQrCodeAppBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.BaseCreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateBarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema
import java.util.concurrent.Executors

/**
 * The installed apps that have a launcher entry, sorted by label. Tapping one creates a code
 * holding its store link, market://details?id=<package>.
 */
class CreateQrCodeAppFragment : BaseCreateBarcodeFragment() {
    private var binding: FragmentCreateQrCodeAppBinding? = null
    /**
     * Set only through selectApp, and null until the first tap.
     */
    var selectedPackage: String? = null
        private set

    override val barcodeSchema = BarcodeSchema.APP

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateQrCodeAppBinding.inflate(inflater, container, false)
        binding = b
        b.recyclerViewApps.layoutManager = LinearLayoutManager(requireContext())
        loadApps()
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the result posted by loadApps finds null and drops the list once the
        // view is gone.
        binding = null
    }

    override fun isValid(): Boolean = selectedPackage != null

    override fun getBarcodeText(): String = selectedPackage?.let { "market://details?id=$it" } ?: ""

    private fun loadApps() {
        // Read before the worker starts, so the background query does not call requireContext.
        val packageManager = requireContext().packageManager
        binding?.progressBarLoading?.visibility = View.VISIBLE
        val handler = Handler(Looper.getMainLooper())
        Executors.newSingleThreadExecutor().execute {
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // One package can own several launcher activities, so rows are made unique by package
            // name (the first match is kept). They are then ordered by lower-cased label, so zebra
            // comes after Apple.
            val apps = packageManager.queryIntentActivities(intent, 0)
                .distinctBy { it.activityInfo.packageName }
                .sortedBy { it.loadLabel(packageManager).toString().lowercase() }
            // Results come back through the main-looper handler because the views may only be
            // touched on the main thread.
            handler.post {
                // If the view was destroyed while the query ran, binding is null and the list is
                // dropped.
                val b = binding ?: return@post
                b.progressBarLoading.visibility = View.GONE
                b.recyclerViewApps.adapter = AppAdapter(apps)
            }
        }
    }

    /**
     * The package is stored before the host is asked to create, so getBarcodeText already returns
     * the store link at that point. Outside CreateBarcodeActivity only the selection is stored.
     */
    fun selectApp(packageName: String) {
        selectedPackage = packageName
        (activity as? CreateBarcodeActivity)?.createBarcode()
    }

    private inner class AppAdapter(val apps: List<ResolveInfo>) : RecyclerView.Adapter<AppAdapter.ViewHolder>() {
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val icon: ImageView = view.findViewById<ImageView>(R.id.image_view_app_icon)!!
            val name: TextView = view.findViewById<TextView>(R.id.text_view_app_name)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_create_qr_code_app, parent, false))

        override fun getItemCount(): Int = apps.size

        /**
         * Label and icon are loaded from the PackageManager each time a row is bound, using the
         * row view's context.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val app = apps[position]
            val packageManager = holder.itemView.context.packageManager
            holder.name.text = app.loadLabel(packageManager)
            holder.icon.setImageDrawable(app.loadIcon(packageManager))
            holder.itemView.setOnClickListener { selectApp(app.activityInfo.packageName) }
        }
    }
}
