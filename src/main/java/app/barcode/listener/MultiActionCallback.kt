/*
 * Bundles many callback interfaces into one object that casts [target] to the type each method
 * needs; [mode] is read only by accept. Calls are forwarded to file-scan and barcode-result
 * handlers. A preference click opens the configured privacy URL, and a toolbar click answers one
 * menu item with a not-implemented dialog. As an action it re-enables the clear history button,
 * and as an observer it groups loaded images into bucket folders for a folder list. No state is
 * kept between calls, and each method works only if the object was built around the matching
 * target.
 */
package app.barcode.listener

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import app.imagepicker.ui.FolderListFragment
import com.selredex.camscanner.docreader.R
import com.selredex.imagepicker.model.Image
import com.selredex.imagepicker.widget.ProgressWheel
import com.yandex.mobile.ads.impl.th
import com.yandex.mobile.ads.impl.w50
import com.zipoapps.premiumhelper.Premium
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.util.PremiumHelperUtils
import configuration.Configuration
import dialog.MessageDialogFragment
import filescan.FileScanHandler
import functions.Action
import functions.Consumer
import functions.Function
import handlers.TaskHandler
import options.TaskOptions
import results.Folder
import results.LoadResult
import results.LoadStatus
import screens.ToolbarMenuFragment
import settings.SettingsFragment
import sources.ResultSource
import tasks.TaskQueue

// Shared callback; [mode] selects which wrapped target handles a call.
class MultiActionCallback(val target: Any?, val mode: Int) :
        Consumer<Any?>,
        Preference.OnPreferenceClickListener,
        Toolbar.OnMenuItemClickListener,
        Action,
        Function<Any, ResultSource>,
        com.applovin.exoplayer2.l.p.a<Any?>,
        th.d,
        TaskQueue.Listener,
        Observer<Any?> {

    /**
     * Builds the object around a TaskHandler with mode 9, which accept handles like every mode
     * other than 0 and 3.
     */
    constructor(handler: TaskHandler, options: TaskOptions) : this(handler, 9)

    override fun a(l: Long): Long {
        return (target as w50).a(l)
    }

    override fun accept(o: Any?) {
        when (mode) {
            // Mode 0 forwards to a BarcodeResultCallback; every other mode forwards to a
            // FileScanHandler.
            0 -> {
                val callback = target as BarcodeResultCallback
                callback.invoke(o)
            }
            3 -> {
                (target as FileScanHandler).invoke(o)
            }
            else -> {
                val handler = target as FileScanHandler
                handler.invoke(o)
            }
        }
    }

    override fun apply(p0: Any): ResultSource {
        val handler = target as FileScanHandler
        // The handler's return must be a ResultSource, or this cast fails.
        return handler.invoke(p0) as ResultSource
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = target as Context
        Premium.getInstance()
        // A non-activity context opens nothing, but the click is still reported as handled.
        val activity: Activity? = if (context is Activity) context else null
        if (activity != null) {
            // The URL is read from the premium helper's configuration under PRIVACY_URL and opened
            // with this activity.
            PremiumHelperUtils.openUrl(activity, PremiumHelper.getInstance().configuration.get(Configuration.PRIVACY_URL))
        }
        return true
    }

    override fun invoke(o: Any?) {
        com.applovin.exoplayer2.a.a.A(target as com.applovin.exoplayer2.a.b.a, o as com.applovin.exoplayer2.a.b)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment: Fragment = target as ToolbarMenuFragment
        // Only the product settings item opens a dialog, but every item click returns true, so no
        // click falls through to other handling.
        if (item.itemId == R.id.menu_product_settings) {
            val messageDialogFragment = MessageDialogFragment()
            val bundle = Bundle()
            // The message resource id goes into the dialog arguments under MESSAGE_ID_KEY.
            bundle.putInt("MESSAGE_ID_KEY", R.string.not_implemented)
            messageDialogFragment.arguments = bundle
            // Setting it not cancelable means a back press or an outside touch does not dismiss
            // the dialog.
            messageDialogFragment.isCancelable = false
            // Showing it through the child fragment manager ties the dialog to this fragment; the
            // tag is an empty string.
            messageDialogFragment.show(fragment.childFragmentManager, "")
        }
        return true
    }

    override fun run() {
        val button = (target as SettingsFragment).button_clear_history
        // Re-enables the clear history button whenever this action runs.
        button.isEnabled = true
    }

    override fun onChanged(value: Any?) {
        val fragment = target as FolderListFragment
        val result = value as LoadResult?
        val status = result!!.status
        val images = result.images
        val isSuccess = status is LoadStatus.Success
        // Example: images in buckets 7, 3, 7 give two folders, bucket 7 holding two images and
        // listed first, then bucket 3 holding one.
        if (isSuccess && !images.isEmpty()) {
            // Group the images into folders by bucket, keeping their first-seen order
            val map = LinkedHashMap<Long, Folder>()
            for (image in images) {
                val bucketId = image.bucketId
                val bucketName = image.bucketName
                // Each folder takes its name from the first image seen in that bucket; later
                // images in the same bucket do not change it.
                var folder = map[bucketId]
                if (folder == null) {
                    val list = ArrayList<Image>()
                    folder = Folder(bucketId, bucketName, list)
                    map[bucketId] = folder
                }
                folder.images.add(image)
            }
            val folders = ArrayList(map.values)
            val folderAdapter = fragment.folderAdapter
            val items = folderAdapter.image
            // The adapter's own list is replaced in place, and notifyDataSetChanged then redraws
            // every row.
            items.clear()
            items.addAll(folders)
            folderAdapter.notifyDataSetChanged()
            (fragment.binding!!.folderList as RecyclerView).visibility = View.VISIBLE
        } else {
            (fragment.binding!!.folderList as RecyclerView).visibility = View.GONE
        }
        // The empty text shows only after a successful load with no images. A failed load hides
        // both the list and the empty text. The progress wheel shows only while the status is
        // Loading.
        fragment.binding!!.textViewEmpty.visibility = if (isSuccess && images.isEmpty()) View.VISIBLE else View.GONE
        (fragment.binding!!.progressWheel as ProgressWheel).visibility = if (status is LoadStatus.Loading) View.VISIBLE else View.GONE
    }
}
