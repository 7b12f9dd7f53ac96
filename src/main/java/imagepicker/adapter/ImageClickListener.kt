/*
 * Handles a tap on a cell of ImageGridAdapter. In single mode it only reports the image; in
 * multiple mode it toggles the image in the adapter's shared selectedImages list, refreshes
 * affected cells through partial payload updates and then reports the whole selection.
 */
package imagepicker.adapter

import android.content.Context
import android.view.View
import app.util3.ErrorDialogs
import com.selredex.camscanner.docreader.R
import com.selredex.imagepicker.model.Image

internal class ImageClickListener(
    private val adapter: ImageGridAdapter,
    private val image: Image,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val listener = adapter.listener
        val context: Context = adapter.context
        val selectedImages = adapter.selectedImages
        val config = adapter.config
        val multiMode = config.multipleMode

        if (multiMode) {
            // find the selected image with the same path as the clicked one
            val selectIndex = selectedImages.indexOfFirst {
                it.path == image.path
            }

            if (selectIndex != -1) {
                selectedImages.removeAt(selectIndex)

                // Removal shifts the numbers of later selections, so each still-selected image
                // found in adapter.images is rebound; e.g. A, B, C shown as 1, 2, 3 become B, C
                // shown as 1, 2.
                adapter.notifyItemChanged(position, ImageGridAdapter.UnselectPayload())
                val currentList = adapter.images
                val selectedIndexList = ArrayList<Int>()
                for (selectedImage in selectedImages) {
                    val index = currentList.indexOfFirst { it.path == selectedImage.path }
                    if (index != -1) {
                        selectedIndexList.add(index)
                    }
                }

                for (index in selectedIndexList) {
                    adapter.notifyItemChanged(index, ImageGridAdapter.SelectPayload())
                }

            } else {
                // check image count limit
                val imageCount: Int = selectedImages.size
                val imageLimit: Int = config.maxCount
                // Example: maxCount 3 with 3 already selected shows the error and returns without
                // adding or notifying the listener.
                if (imageCount >= imageLimit) {
                    val message = config.limitMessage ?: context.resources.getString(R.string.ef_over_max_count_message).format(
                        imageLimit
                    )
                    ErrorDialogs.show(context, message)
                    return
                }

                selectedImages.add(image)
                adapter.notifyItemChanged(position, ImageGridAdapter.SelectPayload())
            }
            listener.onSelectionChanged(selectedImages)
        } else {
            listener.onImageSelected(image)
        }
    }
}
