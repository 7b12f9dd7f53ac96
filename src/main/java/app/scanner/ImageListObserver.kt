/*
 * Serves two roles through one owner reference: as a lifecycle observer it treats owner as an
 * ImageListFragment and renders each ImageLoadResult into its list, empty-state title and progress
 * wheel, while as a ValueConsumer it treats owner as a function and forwards each value to it.
 * Which cast applies depends only on which method is called.
 */
package app.scanner

import androidx.lifecycle.y_2
import app.gallery.ImageListFragment
import app.loader.ImageLoadResult
import app.loader.LoadStatus
import app.stream.ValueConsumer
import com.selredex.imagepicker.model.Image

class ImageListObserver(val owner: Any?) : ValueConsumer<Any?>, y_2<Any?> {
    override fun a(p0: Any?) {
        val fragment = owner as ImageListFragment
        val result = p0 as ImageLoadResult
        val status = result.status
        val images = result.images
        
        if (status is LoadStatus.Success) {
            val bucketId = fragment.bucketId
            // A null bucketId means no album filter, so every loaded image is shown; otherwise
            // only images with a matching bucketId are kept, in their original order.
            val filtered = if (bucketId == null) {
                images
            } else {
                ArrayList<Image>().apply {
                    for (image in images) {
                        if (image.bucketId == bucketId) {
                            add(image)
                        }
                    }
                }
            }
            
            if (!filtered.isEmpty()) {
                val imageAdapter = fragment.imageAdapter
                val items = imageAdapter.images
                items.clear()
                items.addAll(filtered)
                imageAdapter.notifyDataSetChanged()
                fragment.binding!!.recyclerView.visibility = android.view.View.VISIBLE
            } else {
                fragment.binding!!.recyclerView.visibility = android.view.View.GONE
            }
        } else {
            fragment.binding!!.recyclerView.visibility = android.view.View.GONE
        }
        
        // The title checks the unfiltered list: with ten loaded images and none in the selected
        // bucket, both the list and the title stay hidden.
        fragment.binding!!.title.visibility = if (status is LoadStatus.Success && images.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        fragment.binding!!.progressWheel.visibility = if (status is LoadStatus.Loading) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun accept(p0: Any?) {
        val callback = owner as (Any?) -> Any?
        callback(p0)
    }
}
