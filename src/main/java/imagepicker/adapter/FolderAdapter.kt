/*
 * Shows each Folder as a folder_view row with a thumbnail of its first image, its name and its
 * image count. Callers fill the public folders list; each bind attaches a new ActionClickListener
 * carrying this adapter and the folder, so a click reports the folder currently bound to that row.
 */
package imagepicker.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.imagepicker.ui.ThumbnailLoader
import com.selredex.camscanner.docreader.R
import com.selredex.imagepicker.model.Image
import common.ActionClickListener
import com.selredex.imagepicker.listener.OnFolderClickListener
import imagepicker.model.Folder

class FolderAdapter(
    context: FragmentActivity,
    val listener: OnFolderClickListener
) : BaseImageAdapter<FolderAdapter.FolderViewHolder>(context) {
    val imageLoader: ThumbnailLoader = ThumbnailLoader()
    val folders: ArrayList<Folder> = ArrayList<Folder>()

    override fun getItemCount(): Int = folders.size

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val folder = folders[position]
        val count: Int = folder.images.size
        // Each folder must hold at least one image: indexing an empty list throws, and the
        // thumbnail always comes from the first image.
        val image: Image = folder.images[0] as Image
        imageLoader.load(image.id, image.path, holder.thumbnail)
        holder.nameText.text = folder.name
        holder.countText.text = "" + count
        holder.itemView.setOnClickListener(ActionClickListener(1, this, folder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val view: View = inflater.inflate(R.layout.folder_view, parent, false)
        return FolderViewHolder(view)
    }

    class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertions make a layout missing any of these ids fail when the holder is
         * created.
         */
        val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)!!
        val nameText: TextView = itemView.findViewById(R.id.name_text)!!
        val countText: TextView = itemView.findViewById(R.id.count_text)!!

    }
}
