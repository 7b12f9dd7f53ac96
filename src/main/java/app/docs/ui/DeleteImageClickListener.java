/*
 * Deletes the image of the clicked row. Its file is removed from disk when present, its path is
 * dropped from the activity's list, and the adapter is refreshed. When the list becomes empty, the
 * image list is hidden and the empty view shown.
 */
package app.docs.ui;

import android.view.View;

import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

import java.io.File;

public final class DeleteImageClickListener implements View.OnClickListener {

    public final DocumentImageAdapter adapter;
    public final DocumentImageAdapter.ImageViewHolder holder;

    public DeleteImageClickListener(DocumentImageAdapter adapter, DocumentImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        DocumentEditorActivity activity = this.adapter.activity;
        // The position is read at click time, so it follows the row after earlier removals.
        int position = this.holder.getAdapterPosition();

        File file = new File(activity.imagePaths.get(position));
        if(file.exists()) file.delete();

        activity.imagePaths.remove(position);
        activity.imageAdapter.notifyDataSetChanged();

        if(activity.imagePaths.size() == 0) {
            activity.binding.imageRecycler.setVisibility(View.GONE);
            activity.binding.emptyImagesView.setVisibility(View.VISIBLE);
        }
    }
}
