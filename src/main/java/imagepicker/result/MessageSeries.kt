package imagepicker.result

import com.selredex.imagepicker.model.Image

/**
 * One state of the picker's image load: its status and the images found, newest first.
 */
data class MessageSeries(val status: LoadStatus, val images: List<Image>)
