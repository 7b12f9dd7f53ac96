/*
 * Turns each MessageSeries posted for the picker into the folder screen's state. On a successful,
 * non-empty load it groups the images by bucket into Folder objects, replaces the adapter's list
 * and shows the list; on any other result it hides the list. The empty title and the progress
 * wheel are set from the status on every call.
 */
package app.imagepicker.ui

import android.view.View
import androidx.lifecycle.Observer
import com.selredex.imagepicker.model.Image
import imagepicker.model.Folder
import imagepicker.result.LoadStatus
import imagepicker.result.MessageSeries

/**
 * Fills FolderListFragment's folder list from each image load.
 */
class FolderListObserver(val fragment: FolderListFragment) : Observer<MessageSeries> {
    override fun onChanged(result: MessageSeries) {
        // The !! throws if the fragment's binding is null, so updates must only arrive while the
        // fragment's view exists.
        val binding = fragment.binding!!
        val status = result.status
        val images = result.images
        val isSuccess = status is LoadStatus.Success
        if (isSuccess && !images.isEmpty()) {
            // Group the images into folders by bucket, keeping their first-seen order
            val map = LinkedHashMap<Long, Folder>()
            for (image in images) {
                // getOrPut makes a folder on the first image of each bucket; for example, images
                // in buckets 5, 7, 5 give two folders: 5 holding two images, then 7.
                map.getOrPut(image.bucketId) { Folder(image.bucketId, image.bucketName, ArrayList<Image>()) }.images.add(image)
            }
            val folderAdapter = fragment.folderAdapter
            // Clearing before addAll keeps folders from an earlier load from staying in the list.
            folderAdapter.folders.clear()
            folderAdapter.folders.addAll(map.values)
            folderAdapter.notifyDataSetChanged()
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.GONE
        }
        // The empty title shows only for a successful load with no images; Loading or a failed
        // status hides both the title and the list.
        binding.title.visibility = if (isSuccess && images.isEmpty()) View.VISIBLE else View.GONE
        binding.progressWheel.visibility = if (status is LoadStatus.Loading) View.VISIBLE else View.GONE
    }
}
