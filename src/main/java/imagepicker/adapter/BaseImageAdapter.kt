/*
 * Base RecyclerView adapter keeping the hosting activity and a LayoutInflater created from it for
 * subclasses.
 */
package imagepicker.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

abstract class BaseImageAdapter<T : RecyclerView.ViewHolder>(val context: FragmentActivity) : RecyclerView.Adapter<T>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
}
