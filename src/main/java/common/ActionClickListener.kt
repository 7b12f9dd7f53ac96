package common

import android.view.View
import imagepicker.adapter.FolderAdapter
import imagepicker.model.Folder

/**
 * A row tap; kind 1: a folder of the picker's folder list (target the FolderAdapter, item the
 * folder), passed to the adapter's listener.
 */
class ActionClickListener(val kind: Int, val target: Any, val item: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as FolderAdapter).listener.onFolderClick(item as Folder)
        }
    }
}
