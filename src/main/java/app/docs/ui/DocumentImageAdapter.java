/*
 * Lists image paths for the document editor, loading each with Glide and attaching a delete
 * listener and a preview listener to every row. Neither field is set by a constructor, so both
 * must be assigned before the view asks for a count or binds a row.
 */
package app.docs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;

public final class DocumentImageAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating rows and loading images, and read by both row listeners.
     */
    public DocumentEditorActivity activity;
    /**
     * Rows bind from this list, while the delete and preview listeners index activity.imagePaths.
     * Both must be the same list for positions to match.
     */
    public ArrayList<String> imagePaths;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(this.activity).inflate(2131558752, parent, false);
        DocumentImageAdapter.ImageViewHolder holder = new DocumentImageAdapter.ImageViewHolder(item);
        holder.imageView = item.findViewById(2131362623);
        holder.deleteButton = item.findViewById(2131362539);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ImageViewHolder holder = (ImageViewHolder)viewHolder;

        try{
            DocumentEditorActivity activity = this.activity;
            Preconditions.checkNotNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // Loads the path string through the activity's Glide request manager into the row's
            // image.
            Glide.get(activity).getRequestManagerRetriever().get(activity).load(imagePaths.get(position)).into(holder.imageView);

            holder.deleteButton.setOnClickListener(new DeleteImageClickListener(this, holder));
            holder.imageView.setOnClickListener(new PreviewImageClickListener(this, holder));
        }
        catch (Exception e){}
    }

    @Override
    public final int getItemCount() {
        return this.imagePaths.size();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
