/*
 * Places the clicked image on the editor's sticker view. The file at the row's path is decoded
 * into an ARGB_8888 bitmap and added as a DrawableSticker. The image picker is then hidden, the
 * opacity bar set to 255 and the sticker panel slid up.
 */
package app.docs.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.pdfscanner.scan.sticker.StickerView;
import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

import java.io.File;
import java.io.FileInputStream;

import app.stickers.DrawableSticker;

public final class PreviewImageClickListener implements View.OnClickListener {

    public final DocumentImageAdapter adapter;
    public final DocumentImageAdapter.ImageViewHolder holder;

    public PreviewImageClickListener(DocumentImageAdapter adapter, DocumentImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        DocumentEditorActivity activity = this.adapter.activity;
        int position = this.holder.getAdapterPosition();
        StickerView stickerView = activity.binding.stickerView;
        Resources resources = activity.getResources();
        // The path is read from the activity's list at the row's current adapter position.
        String path = activity.imagePaths.get(position);
        File file = new File(path);

        Bitmap bitmap = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Asks for 32-bit ARGB decoding, which keeps the alpha channel.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream stream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception e) {
            // When decoding fails, the stack trace is printed and bitmap keeps its null value.
            e.printStackTrace();
        }

        stickerView.addSticker(new DrawableSticker(new BitmapDrawable(resources, bitmap)));
        activity.binding.imagePickerPanel.setVisibility(View.GONE);
        // Resets the opacity bar so the new sticker starts at the 255 setting.
        activity.binding.opacitySeekBar.setProgress(255);

        activity.slideUpAnimation(activity.binding.stickerPanel);
    }
}
