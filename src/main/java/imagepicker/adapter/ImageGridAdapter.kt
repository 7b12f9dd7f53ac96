/*
 * Shows images as image_grid_view cells with a thumbnail, a GIF badge and, in multiple mode, a
 * selection marker: a check mark, or the 1-based position in selectedImages when config.showCount
 * is set. ImageClickListener edits selectedImages and then requests partial rebinds with
 * SelectPayload or UnselectPayload; the payload overload updates only the marker and foreground
 * tint, while a full bind recomputes everything from images and selectedImages.
 */
package imagepicker.adapter

import android.annotation.TargetApi
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.imagepicker.ui.ThumbnailLoader
import app.rules.ResourceUtils
import com.selredex.camscanner.docreader.R
import com.selredex.imagepicker.model.Config
import com.selredex.imagepicker.model.Image
import imagepicker.listener.OnImageSelectListener

class ImageGridAdapter(
    context: FragmentActivity,
    val config: Config,
    val listener: OnImageSelectListener
) : BaseImageAdapter<ImageGridAdapter.ImageViewHolder>(context) {

    val imageLoader: ThumbnailLoader = ThumbnailLoader()
    /**
     * Order matters: a selected image's shown number is its index here plus one.
     */
    val selectedImages: ArrayList<Image> = ArrayList<Image>()
    val images: ArrayList<Image> = ArrayList<Image>()

    override fun getItemCount(): Int = images.size

    @TargetApi(Build.VERSION_CODES.M)
    fun updateForeground(view: View, selected: Boolean) {
        // The selection tint uses View.foreground, available only from API 23, so older devices
        // show no tint.
        if (Build.VERSION.SDK_INT >= 23) {
            val foreground: Drawable? =
                if (selected) ColorDrawable(ResourceUtils.getColor(context, R.color.ef_grid_item_selected)) else null
            view.foreground = foreground
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view: View = inflater.inflate(R.layout.image_grid_view, parent, false)
        // Color.parseColor throws IllegalArgumentException if config.indicatorColor is not a valid
        // color string.
        return ImageViewHolder(view, config.showCount, Color.parseColor(config.indicatorColor))
    }

    override fun onBindViewHolder(viewHolder: ImageViewHolder, position: Int) {
        val thumbnail: ImageView = viewHolder.thumbnail
        val indexText: TextView = viewHolder.indexText
        val image: Image = images[position]
        val path: String = image.path
        val foundSelection = selectedImages.indexOfFirst { it.path == path }

        // Outside multiple mode no cell is drawn as selected, even when selectedImages is not
        // empty.
        val isSelected = config.multipleMode && foundSelection != -1

        imageLoader.load(image.id, path, thumbnail)

        updateForeground(thumbnail, isSelected)

        // Extension is the text after the last dot; e.g. "dir/anim.GIF" gives "GIF", which matches
        // ignoring case; with no dot lastIndexOf returns -1 and the whole path is compared.
        val extension = path.substring(path.lastIndexOf(".") + 1, path.length)
        if (extension.equals("gif", ignoreCase = true)) {
            viewHolder.gifMark.visibility = View.VISIBLE
        } else {
            viewHolder.gifMark.visibility = View.GONE
        }

        viewHolder.checkBox.visibility = if (isSelected && !config.showCount) View.VISIBLE else View.GONE
        indexText.visibility = if (isSelected && config.showCount) View.VISIBLE else View.GONE

        if (indexText.visibility == View.VISIBLE) {
            indexText.text = (foundSelection + 1).toString()
        }

        // The listener keeps this bind's position for its later partial updates.
        viewHolder.itemView.setOnClickListener(ImageClickListener(this, image, position))
    }

    override fun onBindViewHolder(viewHolder: ImageViewHolder, position: Int, payloads: List<Any>) {
        val thumbnail = viewHolder.thumbnail
        val checkBox = viewHolder.checkBox
        val indexText = viewHolder.indexText

        // Empty payloads means a full rebind was requested.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position)
            return
        }

        val showCount = config.showCount

        // A SelectPayload anywhere in the batch wins over an UnselectPayload, and only the first
        // matching payload is applied.
        for (payload in payloads) {
            if (payload is SelectPayload) {
                if (showCount) {
                    val image: Image = images[position]
                    val selectedIndex: Int = selectedImages.indexOfFirst { it.path == image.path }
                    indexText.text = (selectedIndex + 1).toString()
                    indexText.visibility = View.VISIBLE
                    checkBox.visibility = View.GONE
                } else {
                    checkBox.visibility = View.VISIBLE
                    indexText.visibility = View.GONE
                }
                updateForeground(thumbnail, true)
                return
            }
        }

        for (payload in payloads) {
            if (payload is UnselectPayload) {
                if (showCount) {
                    indexText.visibility = View.GONE
                } else {
                    checkBox.visibility = View.GONE
                }
                updateForeground(thumbnail, false)
                return
            }
        }

        // Payloads of any other type fall back to a full bind.
        onBindViewHolder(viewHolder, position)
    }

    /**
     * Marker type; the payload overload checks only its class.
     */
    class SelectPayload

    class UnselectPayload

    class ImageViewHolder(itemView: View, showCount: Boolean, indicatorColor: Int) : RecyclerView.ViewHolder(itemView) {

        val thumbnail: ImageView
        val checkBox: ImageView
        val indexText: TextView
        val gifMark: View

        init {
            this.thumbnail = itemView.findViewById(R.id.thumbnail)!!
            this.checkBox = itemView.findViewById(R.id.check_mark)!!
            this.indexText = itemView.findViewById(R.id.index_text)!!
            this.gifMark = itemView.findViewById(R.id.gif_mark)!!

            // The background must be a GradientDrawable or the cast throws; mutate() gives this
            // view its own drawable state, so setting the color does not change other views
            // sharing the same background resource.
            val background: Drawable = if (showCount) indexText.background else checkBox.background
            (background.mutate() as GradientDrawable).setColor(indicatorColor)

        }
    }
}
