package imagepicker.model

import com.selredex.imagepicker.model.Image

/**
 * One MediaStore bucket of the picker: its id, its name and its images, newest first.
 */
data class Folder(val bucketId: Long, val name: String, val images: ArrayList<Image>)
