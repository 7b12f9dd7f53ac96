/*
 * Loads an image thumbnail into an ImageView with Glide, center-cropped, with a placeholder and
 * error icon and a 300 ms cross-fade.
 */
package app.imagepicker.ui

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.selredex.camscanner.docreader.R

class ThumbnailLoader {
    private val options: RequestOptions = RequestOptions()
        .placeholder(R.drawable.ic_photo)
        .error(R.drawable.ic_photo).centerCrop()



    fun load(id: Long, path: String?, imageView: ImageView) {
        // From Android 10 (Q) on, where scoped storage restricts direct file paths, the image is
        // loaded by its MediaStore content URI built from id; older versions load the file path
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Glide.with(imageView.context)
                .load(Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id.toString()))
                .apply(options)
                .transition(DrawableTransitionOptions().crossFade(300))
                .into(imageView)
        }
        else {
            Glide.with(imageView.context)
                .load(path)
                .apply(options)
                .transition(DrawableTransitionOptions().crossFade(300))
                .into(imageView)
        }
    }
}
