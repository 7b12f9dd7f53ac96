/*
 * Applies a tapped editor page as the overlay in DocumentEditorActivity. The position is read from
 * the holder at click time. Position 0 hides binding.overlayImage. Any other position decodes that
 * page's asset and shows it in the overlay. If the asset cannot be opened, a null bitmap is set,
 * which clears the overlay image.
 */
package app.docs.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

import java.io.IOException;

public final class EditorPageClickListener implements View.OnClickListener {
    public final EditorPageAdapter adapter;
    public final EditorPageAdapter.EditorPageViewHolder holder;

    public EditorPageClickListener(EditorPageAdapter adapter, EditorPageAdapter.EditorPageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View it) {
        int pos = this.holder.getAdapterPosition();
        EditorPageAdapter pageAdapter = this.adapter;
        DocumentEditorActivity activity = pageAdapter.activity;
        String file = pageAdapter.pages.get(pos).first;
        // The first page serves as the no-overlay entry: its path is looked up but never decoded.
        if (pos == 0) {
            activity.binding.overlayImage.setVisibility(View.GONE);
        } else {
            activity.binding.overlayImage.setVisibility(View.VISIBLE);
            ImageView overlay = activity.binding.overlayImage;
            Context appContext = activity.getApplicationContext();
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(appContext.getAssets().open(file));
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }

            overlay.setImageBitmap(bitmap);
        }
    }
}
