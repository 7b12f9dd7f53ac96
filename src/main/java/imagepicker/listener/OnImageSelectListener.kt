package imagepicker.listener

import com.selredex.imagepicker.model.Image

/**
 * Told of picks in the image grid: one image in single mode, the whole selection after each change
 * in multiple mode.
 */
interface OnImageSelectListener {
    fun onImageSelected(image: Image)

    fun onSelectionChanged(selectedImages: List<Image>)
}
