package app.documents.dialogs

import android.app.Dialog
import android.view.View
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.CreateQrCodeFragment
import com.selredex.imagepicker.model.Image
import com.selredex.imagepicker.ui.imagepicker.ImagePickerActivity
import java.io.File

/**
 * kind selects both the cast of target and the action taken; a mismatched pair throws
 * ClassCastException on click.
 */
class DismissClickListener(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as Dialog).dismiss()
            1 -> (target as CreateQrCodeFragment).requireActivity().finish()
            else -> {
                val activity = target as ImagePickerActivity
                // The activity's selection is edited in place. If it is null or empty, an
                // empty list is still returned, so the picker always gets a result.
                val selectedImages: ArrayList<Image>? = activity.selectedImages
                
                if (selectedImages.isNullOrEmpty()) {
                    activity.returnSelectedImages(ArrayList())
                    return
                }
                
                // Drop images whose files no longer exist
                val iterator = selectedImages.iterator()
                while (iterator.hasNext()) {
                    val image: Image = iterator.next()
                    if (!File(image.path).exists()) {
                        // Removal goes through the iterator so the list can be changed during the
                        // loop without ConcurrentModificationException.
                        iterator.remove()
                    }
                }
                activity.returnSelectedImages(selectedImages)
            }
        }
    }
}
