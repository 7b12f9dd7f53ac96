/*
 * Queries MediaStore for external images, newest first, and publishes the ones whose file still
 * exists to the picker view model. MediaQueryTask is the Runnable doing the work: it reads five
 * columns, builds an Image with a content URI for each usable row, and posts the whole list as a
 * Success series. Failures are reported through the callback fragment's onError rather than
 * thrown.
 */
package app.imagepicker.ui

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import com.selredex.imagepicker.model.Image

import imagepicker.result.LoadStatus
import imagepicker.result.MessageSeries

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * @brief A class to retrieve image information from MediaStore
 *
 * @see MediaStore
 */
class MediaImageLoader(val context: Context) {
    /**
     * Columns requested from MediaStore; each is looked up by name in run, so their order here
     * does not matter.
     */
    private val projection: Array<String>
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val pendingTasks: MutableList<Future<*>> = ArrayList()

    init {
        projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
    }

    inner class MediaQueryTask(private val callback: DocumentsFragment) : Runnable {
        override fun run() {
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
            )
            if (cursor == null) {
                callback.onError(NullPointerException())
                return
            }
            val idColumn: Int = cursor.getColumnIndex(MediaStore.Images.Media._ID)
            val portNameColumn: Int = cursor
                .getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
            val pathColumn: Int = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            val bucketIdColumn: Int = cursor
                .getColumnIndex(MediaStore.Images.Media.BUCKET_ID)
            val bucketNameColumn: Int = cursor
                .getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val result: MutableList<Image> = ArrayList()
            if (cursor.moveToFirst()) {
                do {
                    // Thread.interrupted() clears the interrupt flag as it tests it; an
                    // interrupted task reports an error and returns without posting anything.
                    if (Thread.interrupted()) {
                        callback.onError(NullPointerException())
                        return
                    }
                    val id: Long = cursor.getLong(idColumn)
                    val portName: String? = cursor.getString(portNameColumn)
                    val path: String? = cursor.getString(pathColumn)
                    var file: File? = null
                    // A null or empty path leaves file null, so the row is skipped below.
                    if (path != null && path.length != 0) {
                        try {
                            file = File(path)
                        } catch (_: Exception) {
                        }
                    }
                    // Rows whose file is gone from disk are dropped, as are rows missing a display
                    // name or a bucket name.
                    if (file == null || !file.exists()) {
                        continue
                    }
                    if (portName == null || path == null) {
                        continue
                    }
                    val bucketID: Long = cursor.getLong(bucketIdColumn)
                    val bucketName: String? = cursor.getString(bucketNameColumn)
                    if (bucketName == null) {
                        continue
                    }
                    val contentUri: Uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                    )
                    result.add(
                        Image(
                            id, portName, contentUri,
                            path, bucketID, bucketName
                        )
                    )
                } while (cursor.moveToNext())
            }
            cursor.close()
            // postValue is used because run may execute off the main thread; LiveData then
            // delivers the list on the main thread.
            callback.viewModel.images.postValue(MessageSeries(LoadStatus.Success, result))
            // Clears any interrupt raised after the loop so it does not carry over to whatever the
            // thread runs next.
            Thread.interrupted()
        }
    }



}
