/*
 * Lists editor pages as thumbnails with titles. Each entry in pages pairs an asset path (first)
 * with a title (second). Binding decodes the asset through the app's AssetManager and attaches an
 * EditorPageClickListener, which shows the tapped page as an overlay in DocumentEditorActivity. No
 * constructor sets activity or pages, so both must be assigned before the adapter is attached.
 */
package app.docs.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

import java.io.IOException;
import java.util.ArrayList;

public final class EditorPageAdapter extends RecyclerView.Adapter {

    public DocumentEditorActivity activity;
    /**
     * first is an asset path opened with AssetManager.open; second is the text shown under the
     * thumbnail.
     */
    public ArrayList<Pair<String, String>> pages;

    public final class EditorPageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleText;

        public EditorPageViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EditorPageViewHolder holder = (EditorPageViewHolder) viewHolder;
        try {
            Pair<String, String> page = pages.get(position);
            ImageView thumbnail = holder.thumbnail;
            View itemView = holder.itemView;

            Context context = itemView.getContext();
            AssetManager assetManager = context.getAssets();
            Bitmap bitmap;
            try {
                // The bitmap is decoded synchronously on every bind. If the asset cannot be
                // opened, the bitmap is null and the thumbnail is cleared.
                bitmap = BitmapFactory.decodeStream(assetManager.open(page.first));
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }
            thumbnail.setImageBitmap(bitmap);
            holder.titleText.setText((CharSequence) page.second);
            // The listener gets the holder rather than the position, so the position is read when
            // the tap happens.
            holder.itemView.setOnClickListener(new EditorPageClickListener(this, holder));
        } catch (Exception e) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the activity field, so that field must already be set here.
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        View view = inflater.inflate(2131558490, parent, false);

        EditorPageViewHolder holder = new EditorPageViewHolder(view);
        holder.thumbnail = (ImageView) view.findViewById(R.id.pageThumbnail);
        holder.titleText = (TextView) view.findViewById(R.id.pageTitle);

        return holder;
    }
}
