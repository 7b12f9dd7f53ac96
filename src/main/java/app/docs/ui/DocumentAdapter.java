/*
 * Shows document items in a RecyclerView, with row layouts chosen by whether viewMode equals Grid.
 * Each bound row shows a placeholder, a cached thumbnail or an image Glide loads from the path,
 * along with the item's name and date. Two click listeners look up the item by adapter position at
 * click time and pass it to the FileOptionsCallback.
 */
package app.docs.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.editor.DocumentItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;

public final class DocumentAdapter extends RecyclerView.Adapter {
    /**
     * Checked only when rows are created: an exact Grid match picks the first layout, and any
     * other value picks the second.
     */
    public final String viewMode;
    public final Activity activity;
    public final FileOptionsCallback listener;
    /**
     * Kept by reference, so the caller's list is the one shown and counted.
     */
    public ArrayList<DocumentItem> items;

    /**
     * Receives row actions: onRename gets the item with two of its strings, and onDelete gets the
     * item alone.
     */
    public interface FileOptionsCallback {
        void onRename(DocumentItem item, String editTitle, String fileName);
        void onDelete(DocumentItem item);
    }

    public DocumentAdapter(FragmentActivity callback,
                           ArrayList items,
                           String viewMode,
                           FileOptionsCallback listener) {
        this.activity = callback;
        this.items = items;
        this.viewMode = viewMode;
        this.listener = listener;

        callback.getSharedPreferences(callback.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Its child views are set by onCreateViewHolder, not by the constructor.
     */
    public final class ScanItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView menuButton;
        public ImageView placeholder;
        public RelativeLayout container;
        public TextView subtitle;
        public TextView title;

        public ScanItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item;
        if (viewMode.equals("Grid")) {
            item = LayoutInflater.from(this.activity).inflate(2131558528, parent, false);
        } else {
            item = LayoutInflater.from(this.activity).inflate(2131558529, parent, false);
        }
        ScanItemViewHolder holder = new ScanItemViewHolder(item);

        // Child views are looked up once per holder, so each bind reuses them.
        holder.container = item.findViewById(2131363074);
        holder.thumbnail = item.findViewById(2131362560);
        holder.title = item.findViewById(2131363392);
        holder.subtitle = item.findViewById(2131363391);
        holder.menuButton = item.findViewById(2131362562);
        holder.placeholder = item.findViewById(2131362561);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ScanItemViewHolder holder = (ScanItemViewHolder)viewHolder;

        try
        {
            // A null or empty path shows the placeholder image and hides the thumbnail.
            if (items.get(position).path == null) {
                // Show a placeholder when there is no path
                holder.placeholder.setImageResource(2131231078);
                holder.placeholder.setVisibility(View.VISIBLE);
                holder.thumbnail.setVisibility(View.GONE);
            } else if (items.get(position).path.isEmpty()){
                holder.placeholder.setImageResource(2131231078);
                holder.placeholder.setVisibility(View.VISIBLE);
                holder.thumbnail.setVisibility(View.GONE);
            } else {
                holder.placeholder.setVisibility(View.GONE);
                holder.thumbnail.setVisibility(View.VISIBLE);

                // A cached thumbnail is shown directly. Without one, the image loader loads it
                // from the path.
                Bitmap thumbnail = items.get(position).thumbnail;
                if(thumbnail != null) {
                    holder.thumbnail.setImageBitmap(thumbnail);
                }
                else {
                    Activity activity = this.activity;
                    // Throws before any Glide request when the activity is null.
                    Preconditions.checkNotNull(activity,
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    Glide.with(activity).load(items.get(position).path).into(holder.thumbnail);
                }
            }

            // The title view shows the name and the subtitle shows the date. The rename listener
            // passes them in these same roles.
            holder.title.setText(items.get(position).name);
            holder.subtitle.setText(items.get(position).date);

            // A container click goes to ItemEditClickListener, which hands the row's item to
            // onDelete.
            holder.container.setOnClickListener(new ItemEditClickListener(this, holder));

            // The menu button goes to ItemRenameClickListener, which calls onRename.
            holder.menuButton.setOnClickListener(new ItemRenameClickListener(this, holder));
        }
        catch (Exception e){}
    }

    @Override
    public final int getItemCount() {
        // The count comes straight from the shared list, so changes to it appear after a notify.
        return this.items.size();
    }
}
